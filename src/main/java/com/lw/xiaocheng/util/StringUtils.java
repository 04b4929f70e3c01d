/*
 * Text checks and cleanups for user input: emoticon tokens of the form [em plus three digits],
 * phone numbers, passwords and file names.
 */
package com.lw.xiaocheng.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Subtracts 6 per emoticon token, e.g. width 100 with two tokens gives 88.
     */
    public static int subtractEmoticonWidth(int textWidth,String string) {
        Pattern pattern = Pattern.compile("\\[em\\d{3}\\]"); //正则匹配
        int count = 0;
        Matcher matcher = pattern.matcher(string);
        while(matcher.find()){
            count = count + 1;
        }
        return textWidth - count * 6;
    }

    public static boolean isPhoneNumber(String phone) {
        // Eleven digits starting 13, 15 or 18; after 15 the class excludes 4 and commas, so 154
        // fails.
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        return m.matches();
    }
	
	public static String removeIllegalFileChars(String string) {
        // Removes slash, colon, * ? < > |, double quote, newline and tab; backslash is not in the
        // class because \\: only escapes the colon.
        Pattern pattern = Pattern.compile("[/\\:*?<>|\"\n\t]"); //正则匹配
        return pattern.matcher(string).replaceAll("");
    }
	
	 public static String removeEmoticons(String string) {
        Pattern pattern = Pattern.compile("\\[em\\d{3}\\]"); //正则匹配
        return pattern.matcher(string).replaceAll("");
	 }
	 
	 /**
	  * Requires 6 to 12 characters, each a letter or digit by Character rules, so non-ASCII
	  * letters also pass.
	  */
	 public static boolean isValidPassword(String password) {
		 if(password!=null && password.length()>=6 && password.length()<=12) {
			 boolean isValid = true;
			 for(int i=0;i<password.length();i++) {
				 if(!Character.isDigit(password.charAt(i)) && !Character.isLetter(password.charAt(i)))
					 isValid = false;
			 }
			 return isValid;
		 }
		 return false;
	 }

    /**
     * Keeps the first three characters and everything from index 7 on; input shorter than 7 throws
     * StringIndexOutOfBoundsException.
     */
    public static String maskPhoneNumber(String mobile) {
        return String.valueOf(mobile.substring(0, 3))
                + "****"
                + mobile.substring(7);
    }
}
