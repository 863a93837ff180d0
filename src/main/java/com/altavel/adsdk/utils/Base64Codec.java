/*
 * Converts bytes to and from the standard Base64 alphabet. encode turns each full group of 3 bytes
 * into 4 characters and pads a trailing 1 or 2 bytes with "==" or "=". decode walks the text 4
 * characters at a time, skipping control and space characters only before a group, and stops after
 * the first group that holds padding.
 */
package com.altavel.adsdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {

	private final static  char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	 /**
	  * Maps one character to its 6-bit value. '=' counts as 0 so that a padded group can still be
	  * combined; any other character outside the alphabet throws RuntimeException.
	  */
	 private static int decodeChar(char c) 
	 {
			if(c >= 'A' && c <= 'Z')   	
				return c - 'A';
			if(c >= 'a' && c <= 'z')   		
				return c - 'a' + 26;
			if(c >= '0' && c <= '9')   		
				return c - '0' + 26 + 26;
			switch(c) {
				case '+': 
					return 62;
				case '/': 
					return 63;
				case '=': 
					return 0;
				default: 
					throw new RuntimeException("unexpected code: " + c);
			}
	}   
	    
	 
	public static String encode(byte[] sourceData) 
	{
		int len = sourceData.length;
		// Only an initial capacity; the buffer grows as needed.
		StringBuffer buf = new StringBuffer((len * 3) / 2);
		// end = len - 3 limits the loop to full triples. For len 5, end is 2, so only i = 0 runs,
		// i becomes 3, and the branch for len - 2 encodes the last two bytes.
		int end = len - 3;
		int i = 0;
		int n = 0;
		while(i <= end) 
		{
			// The & 0x0ff masks stop negative bytes from sign-extending into the higher bits of d.
			int d = ((sourceData[i] & 0x0ff) << 16) | ((sourceData[i + 1] & 0x0ff) << 8) | (sourceData[i + 2] & 0x0ff);
			buf.append(ALPHABET[(d >> 18) & 63]);
			buf.append(ALPHABET[(d >> 12) & 63]);
			buf.append(ALPHABET[(d >> 6) & 63]);
			buf.append(ALPHABET[d & 63]);
			i += 3;
			if(n++ >= 14) 
			{
				n = 0;
				buf.append("");
			}
		}
		if(i == len - 2) 
		{
			int d = ((sourceData[i] & 0x0ff) << 16) | ((sourceData[i + 1] & 255) << 8);
			buf.append(ALPHABET[(d >> 18) & 63]);
			buf.append(ALPHABET[(d >> 12) & 63]);
			buf.append(ALPHABET[(d >> 6) & 63]);
			buf.append("=");
		}
		else if(i == len - 1) 
		{
			int d = (sourceData[i] & 0x0ff) << 16;
			buf.append(ALPHABET[(d >> 18) & 63]);
			buf.append(ALPHABET[(d >> 12) & 63]);
			buf.append("==");
		}
		return buf.toString();
	}
	  
	/**
	 * Each group must be complete: after the whitespace skip, the four characters are read without
	 * bounds checks, so text whose length is not a multiple of 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void decodeInto(String base64Data, OutputStream ostream) throws IOException 
	{	
		char[] sourceChar = base64Data.toCharArray();	
		int len = sourceChar.length;	
		int i = 0;
		while(true) 
		{
			while(i < len && sourceChar[i] <= ' ')		
				i++;	
			if(i == len)		
				break;	
			int tri = (decodeChar(sourceChar[i])<<18) + (decodeChar(sourceChar[i+1])<<12) + (decodeChar(sourceChar[i+2])<<6) + (decodeChar(sourceChar[i+3]));
			ostream.write(tri>>16&255);	
			// Padding in the third position means the group held one byte, and in the fourth
			// position two bytes.
			if(sourceChar[i + 2] == '=')		
				break;	
			ostream.write(tri>>8&255);	
			if(sourceChar[i + 3] == '=')		
				break;	
			ostream.write(tri&255);	
			i += 4;
		}
	}
	public static byte[] decode(String sourceString) 
	{	
		ByteArrayOutputStream bout = new ByteArrayOutputStream();	
		try 	
		{		
			decodeInto(sourceString, bout);	
		}	
		catch(IOException e) 	
		{		
			throw new RuntimeException();	
		}	
		byte[] result = bout.toByteArray();	
		try 	
		{		
			bout.close();	
		}	
		catch(IOException e) 	
		{		
			System.err.println("Error while decoding BASE64: " + e.toString());	
		}	
		return result;
	}
	  
}
