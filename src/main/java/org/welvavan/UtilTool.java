/*
 * Builds an ID from the local time as yyyyMMddHHmmss plus four random decimal digits, 18
 * characters in all.
 */
package org.welvavan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class UtilTool {
	public static String getRandomUUID(){
		StringBuffer sb = new StringBuffer(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		
		Random rd = new Random();
		String n = "";
		do {
			n += (char) (Math.abs(rd.nextInt()) % 10 + 48);
		} while (n.length() < 4);

		sb.append(n);
		return sb.toString();
	}
}
