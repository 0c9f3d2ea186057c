/*
 * Converts an int to English words in Indian grouping: words splits the number into crore, lakh,
 * thousand and hundred parts, recursing on each quotient and remainder, while toWords handles zero
 * and the sign before calling it.
 */
package com.lanbefen.userContent;

/**
 * Writes an amount in words, Indian style (thousand, lakh, crore).
 */
public class NumberToWords {
    private static final String[] units = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
            "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String toWords(int number) {
        if (number == 0) {
            return "Zero";
        }
        if (number < 0) {
            return "Minus " + toWords(-number);
        }
        return words(number).trim();
    }

    private static String words(int n) {
        if (n < 20) return units[n];
        // For 45, tens[4] gives "Forty" and units[5] adds " Five"; a zero remainder, as in 40,
        // adds nothing.
        if (n < 100) return tens[n / 10] + (n % 10 != 0 ? " " + units[n % 10] : "");
        if (n < 1000) return units[n / 100] + " Hundred" + (n % 100 != 0 ? " " + words(n % 100) : "");
        if (n < 100000) return words(n / 1000) + " Thousand" + (n % 1000 != 0 ? " " + words(n % 1000) : "");
        // For 1234567, words(12) + " Lakh" + " " + words(34567) gives "Twelve Lakh Thirty Four
        // Thousand Five Hundred Sixty Seven".
        if (n < 10000000) return words(n / 100000) + " Lakh" + (n % 100000 != 0 ? " " + words(n % 100000) : "");
        return words(n / 10000000) + " Crore" + (n % 10000000 != 0 ? " " + words(n % 10000000) : "");
    }
}
