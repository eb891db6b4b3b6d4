/*
 * Reads file_to_read.txt as Shift_JIS, one line at a time, keeping each line's text up to its
 * first tab. It writes that text to file_output.txt, also in Shift_JIS, followed by " : " and a
 * two-digit uppercase hexadecimal checksum. figure_out_checksum computes the checksum from a
 * five-character word, a space, and then pairs of hex digits; the result is the sum of those bytes
 * modulo 256. A line whose kept text is END is copied with no checksum. Two further static helpers
 * shift hiragana to katakana and drop the text up to the first tab.
 */
package check_sum;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class main
{

    //converts hiragana to katakana characters (characters are 2-byte)
    public static String hiraganaToKana(String s)
    {
        StringBuffer sb=new StringBuffer(s);
        for(int i=0;i<sb.length();i++)
        {
            char c=sb.charAt(i);
            // Each char from U+3041 to U+3093 moves up by 96 (12449 - 12353) into the katakana
            // block, so 12354 becomes 12450; all other chars, including katakana, stay as they
            // are.
            if(c>=12353 && c<=12435)//[#x3041-#x3093]
                sb.setCharAt(i,(char) (c-12353+12449));
        }
        return sb.toString();
    }
    
    //figures out check_sum value of a line
    public static int figure_out_checksum(String str_to_eval)
    {
        StringBuffer sb = new StringBuffer(str_to_eval);
        boolean set_flag = false;
        int char_pointer = 0;
        int checksum_num_to_return = 0;
        // The loop stops one past the first space, so char_pointer == 6 below means the space was
        // at index 5 and the first word is exactly five chars long.
        while(set_flag == false && char_pointer < sb.length())
        {
            if(sb.charAt(char_pointer) == ' ')
            {
                set_flag = true;
            }
            char_pointer++;
        }
        // This is reached when the line has no space, or when its first space is the last char, so
        // no hex data follows; -1 means no checksum.
        if (char_pointer == sb.length())
            return -1;
        if (set_flag == true && char_pointer == 6)
        {
            // Reads two-digit hex bytes from index 6, each followed by one separator char; for
            // "ABCDE 12 34" that is 0x12 = 18 and 0x34 = 52, a sum of 70. Only 0-9 and uppercase
            // A-F count; any other char adds 0 for its digit.
            while (char_pointer < sb.length())
            {
                int tempInt = 0;
                if (sb.charAt(char_pointer) == '0')
                {
                    tempInt = 0;
                }
                else if (sb.charAt(char_pointer) == '1')
                {
                    tempInt = 16;
                }
                else if (sb.charAt(char_pointer) == '2')
                {
                    tempInt = 32;
                }
                else if (sb.charAt(char_pointer) == '3')
                {
                    tempInt = 48;
                }
                else if (sb.charAt(char_pointer) == '4')
                {
                    tempInt = 64;
                }
                else if (sb.charAt(char_pointer) == '5')
                {
                    tempInt = 80;
                }
                else if (sb.charAt(char_pointer) == '6')
                {
                    tempInt = 96;
                }
                else if (sb.charAt(char_pointer) == '7')
                {
                    tempInt = 112;
                }
                else if (sb.charAt(char_pointer) == '8')
                {
                    tempInt = 128;
                }
                else if (sb.charAt(char_pointer) == '9')
                {
                    tempInt = 144;
                }
                else if (sb.charAt(char_pointer) == 'A')
                {
                    tempInt = 160;
                }
                else if (sb.charAt(char_pointer) == 'B')
                {
                    tempInt = 176;
                }
                else if (sb.charAt(char_pointer) == 'C')
                {
                    tempInt = 192;
                }
                else if (sb.charAt(char_pointer) == 'D')
                {
                    tempInt = 208;
                }
                else if (sb.charAt(char_pointer) == 'E')
                {
                    tempInt = 224;
                }
                else if (sb.charAt(char_pointer) == 'F')
                {
                    tempInt = 240;
                }
                // The low digit must exist: if the remaining text ends with a single char,
                // charAt(char_pointer + 1) throws StringIndexOutOfBoundsException.
                if (sb.charAt(char_pointer + 1) == '0')
                {
                    tempInt += 0;
                }
                else if (sb.charAt(char_pointer + 1) == '1')
                {
                    tempInt += 1;
                }
                else if (sb.charAt(char_pointer + 1) == '2')
                {
                    tempInt += 2;
                }
                else if (sb.charAt(char_pointer + 1) == '3')
                {
                    tempInt += 3;
                }
                else if (sb.charAt(char_pointer + 1) == '4')
                {
                    tempInt += 4;
                }
                else if (sb.charAt(char_pointer + 1) == '5')
                {
                    tempInt += 5;
                }
                else if (sb.charAt(char_pointer + 1) == '6')
                {
                    tempInt += 6;
                }
                else if (sb.charAt(char_pointer + 1) == '7')
                {
                    tempInt += 7;
                }
                else if (sb.charAt(char_pointer + 1) == '8')
                {
                    tempInt += 8;
                }
                else if (sb.charAt(char_pointer + 1) == '9')
                {
                    tempInt += 9;
                }
                else if (sb.charAt(char_pointer + 1) == 'A')
                {
                    tempInt += 10;
                }
                else if (sb.charAt(char_pointer + 1) == 'B')
                {
                    tempInt += 11;
                }
                else if (sb.charAt(char_pointer + 1) == 'C')
                {
                    tempInt += 12;
                }
                else if (sb.charAt(char_pointer + 1) == 'D')
                {
                    tempInt += 13;
                }
                else if (sb.charAt(char_pointer + 1) == 'E')
                {
                    tempInt += 14;
                }
                else if (sb.charAt(char_pointer + 1) == 'F')
                {
                    tempInt += 15;
                }
                checksum_num_to_return += tempInt;
                // The three steps skip both digits and the separator after them.
                char_pointer++;
                char_pointer++;
                char_pointer++;
            }
            // Every branch yields the sum modulo 256, in the range 0 to 255; for example 18 + 52 +
            // 240 = 310, which takes the >255 branch and becomes 54.
            if (checksum_num_to_return > 2047)
                checksum_num_to_return = checksum_num_to_return % 256;
            else if(checksum_num_to_return > 1791)
                checksum_num_to_return = checksum_num_to_return - 1792;
            else if(checksum_num_to_return > 1535)
                checksum_num_to_return = checksum_num_to_return - 1536;
            else if(checksum_num_to_return > 1279)
                checksum_num_to_return = checksum_num_to_return - 1280;
            else if(checksum_num_to_return > 1023)
                checksum_num_to_return = checksum_num_to_return - 1024;
            else if(checksum_num_to_return > 767)
                checksum_num_to_return = checksum_num_to_return - 768;
            else if(checksum_num_to_return > 511)
                checksum_num_to_return = checksum_num_to_return - 512;
            else if(checksum_num_to_return > 255)
                checksum_num_to_return = checksum_num_to_return - 256;
            return checksum_num_to_return;
        }
        // This is reached when the first space is not at index 5.
        return -1;
    }
    
    //delete the first word of a String
    public static String deleteFirstWord(String arg)
    {
        String stringToReturn = "";
        int counter = 0;
        // Precondition: arg must contain a tab, or the scan runs past the end and charAt throws.
        // The result is everything after the first tab, and is empty when the tab is the last
        // char.
        while(arg.charAt(counter) != '\t')//find first tab
        {
            counter++;
        }
        counter++;
        while (counter < arg.length())
        {
            stringToReturn += arg.charAt(counter);
            counter++;
        }
        return stringToReturn;
    }

    //main method
    public static void main(String[] args)
    {
        int checksum = 0;
        try
        {
            // Input and output use the same Shift_JIS encoding, so double-byte text in the kept
            // part of the line is written back in the encoding it was read in.
            FileInputStream fis=new FileInputStream("file_to_read.txt");
            InputStreamReader in=new InputStreamReader(fis,"SJIS");// can also use "UTF-8"
            BufferedReader inFile=new BufferedReader(in);
            PrintWriter outFile=new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream("file_output.txt"),"SJIS")));           
            String string_to_write = "";
            while((string_to_write=inFile.readLine())!=null)
            {
                String tempString = "";
                int counter = 0;
                // Collects the line up to its first tab; readLine has already removed line
                // terminators before this test.
                while(counter < string_to_write.length() && 
                      string_to_write.charAt(counter) != '\t' &&
                      string_to_write.charAt(counter) != '\n')
                {
                    tempString += string_to_write.charAt(counter);
                    counter++;
                }
                // Only this tab-free prefix is checked, so fields after the first tab never affect
                // the checksum.
                if (!tempString.equals(""))
                    checksum = figure_out_checksum(tempString);
                
                // An END line is written on its own with no " : " suffix.
                if(tempString.equals("END"))
                {
                    outFile.write(tempString + '\n');
                }
                else if(checksum < 16)
                {
                    outFile.write(tempString + " : 0" + Integer.toHexString(checksum).toUpperCase() + '\n');
                }
                else
                {
                    outFile.write(tempString + " : " + Integer.toHexString(checksum).toUpperCase() + '\n');                 
                }//End else      
            }//End while
            // The reader is closed before the writer; closing the PrintWriter flushes its buffer,
            // so nothing reaches file_output.txt for certain until this point.
            inFile.close();
            in.close();
            outFile.close();           
        }
        catch ( IOException e)
        {
            // An I/O failure is printed to the console, and the completion message below still
            // follows it.
            System.out.println(e);
        }
        System.out.println("Program completed!");
    }
}
