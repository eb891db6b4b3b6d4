/*
 * Tests the check_sum program as a child Java process and through its static helpers. The child
 * runs in a per-test temporary folder, so file_to_read.txt and file_output.txt stay isolated
 * between tests.
 */
package check_sum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class mainTest
{
    /**
     * Both input and output files are written and read as Shift_JIS so the Japanese text survives
     * the round trip.
     */
    private static final Charset SJIS = Charset.forName("Shift_JIS");

    @TempDir
    Path folder;

    //starts the program as a child java process working in the given folder, returns what it printed
    private String runProgramIn(Path workingFolder) throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The test's own class path is passed on so the child can load check_sum.main.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "check_sum.main")
                .directory(workingFolder.toFile())
                .redirectErrorStream(true)
                .start();
        // Output is read to the end before waitFor, so a child that prints a lot cannot block on a
        // full pipe.
        String printed = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        return printed;
    }

    @Test
    public void programWritesEachLineWithItsChecksum() throws Exception
    {
        // Expected sums are each line's bytes modulo 256, for example C3+FF+20 = 482, and 482-256
        // = 226 = E2. The text after the tab is dropped and END is copied unchanged.
        Files.write(folder.resolve("file_to_read.txt"),
                List.of("C000: 0A 01\t読み込み", "C002: C3 FF 20", "END"), SJIS);
        String printed = runProgramIn(folder);
        assertTrue(printed.contains("Program completed!"));
        assertEquals(List.of("C000: 0A 01 : 0B", "C002: C3 FF 20 : E2", "END"),
                Files.readAllLines(folder.resolve("file_output.txt"), SJIS));
    }

    @Test
    public void programWithoutInputFileWritesNothing() throws Exception
    {
        String printed = runProgramIn(folder);
        // A missing input is only printed, and the exit code must still be 0.
        assertTrue(printed.contains("java.io.FileNotFoundException"));
        assertTrue(printed.contains("Program completed!"));
        assertFalse(Files.exists(folder.resolve("file_output.txt")));
    }

    @Test
    public void checksumIsTheSumOfTheDataBytesBelow256()
    {
        assertEquals(0xFD, main.figure_out_checksum("C000: FF FF FF"));
        // Twelve FF bytes sum to 3060, and 3060 mod 256 = 244 = F4.
        assertEquals(0xF4, main.figure_out_checksum("C000: FF FF FF FF FF FF FF FF FF FF FF FF"));
    }

    @Test
    public void checksumIsMinusOneWithoutAFiveCharacterAddress()
    {
        assertEquals(-1, main.figure_out_checksum(""));
        assertEquals(-1, main.figure_out_checksum("END"));
        // An address with no data bytes also yields -1.
        assertEquals(-1, main.figure_out_checksum("C000: "));
        assertEquals(-1, main.figure_out_checksum("C0000: 01"));
    }

    @Test
    public void hiraganaBecomesKatakana()
    {
        // Small kana are converted, but ゔ, katakana and ASCII are expected unchanged.
        assertEquals("ァアンゔカナabc", main.hiraganaToKana("ぁあんゔカナabc"));
    }

    @Test
    public void deleteFirstWordKeepsTheTextAfterTheFirstTab()
    {
        assertEquals("A, 1\tcomment", main.deleteFirstWord("LD\tA, 1\tcomment"));
    }
}
