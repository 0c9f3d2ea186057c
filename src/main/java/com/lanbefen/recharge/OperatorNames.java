/*
 * Operator names as uppercase strings. They are public, static and not final, so any code can
 * reassign them, and they cannot serve as switch case labels. Some differ from the labels in
 * OperatorLists, for example "TATASKY" against "TATA SKY".
 */
package com.lanbefen.recharge;

public class OperatorNames {
    public static String tataSky ="TATASKY";
    public static String jio ="JIO";
    public static String airtel ="AIRTEL";
    public static String bsnlStv ="BSNL STV";
    public static String docomoStv ="DOCOMO STV";
    public static String telenorTopup ="TELENOR TOPUP";
    public static String telenorSpecial ="TELENOR SPECIAL";
    public static String tataIndicom ="TATA INDICOM";
    public static String airtelDth ="AIRTEL DTH";
    public static String dishTv = "DISH TV";
    public static String videocon ="VIDEOCON";
    public static String sunDirect ="SUN DIRECT";
    public static String bigTv ="BIG TV";
    public static String idea ="IDEA";
    public static String vodafone ="VODAFONE";
    public static String docomo ="DOCOMO";
    public static String bsnl ="BSNL";
    public static String aircel ="AIRCEL";


}
