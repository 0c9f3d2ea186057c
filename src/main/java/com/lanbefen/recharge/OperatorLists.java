/*
 * Builds the operator pick lists for the prepaid, DTH, electricity and postpaid screens and maps a
 * numeric operator code back to an icon drawable. Every list is newly built on each call and
 * starts with a "Select Operator" placeholder whose code is "-1". The codes used in the lists
 * reappear as branches in getOperatorIcon; for example, "49" parsed to 49 returns the mseb
 * drawable. Only getPrepaidOperators is static, so the other lists need an instance.
 */
package com.lanbefen.recharge;

import in.co.veldezo.R;

import java.util.ArrayList;

public class OperatorLists {
    
    public static ArrayList<OperatorItem> getPrepaidOperators() {
        ArrayList<OperatorItem> operatorList = new ArrayList<>();
        // The trailing numbers are list positions. BSNL and DOCOMO each appear twice, with
        // different codes but a shared icon.
        operatorList.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_shimmer_logo)); // 0
        operatorList.add(new OperatorItem("AIRTEL", "2", R.drawable.ic_airtel)); // 1
        operatorList.add(new OperatorItem("IDEA", "6", R.drawable.ic_idea)); // 2
        operatorList.add(new OperatorItem("VODAFONE", "21", R.drawable.ic_vodafone)); // 3
        operatorList.add(new OperatorItem("JIO", "15", R.drawable.ic_jio)); // 4
        operatorList.add(new OperatorItem("BSNL SPECIAL", "37", R.drawable.ic_bsnl)); // 5
        operatorList.add(new OperatorItem("BSNL NORMAL", "7", R.drawable.ic_bsnl)); // 6
        operatorList.add(new OperatorItem("DOCOMO", "1", R.drawable.ic_docomo_svg)); // 7
        operatorList.add(new OperatorItem("DOCOMO SPECIAL", "39", R.drawable.ic_docomo_svg)); // 8
        return operatorList;
    }

    /**
     * Same layout as the prepaid list: the placeholder at position 0, then six DTH operators.
     */
    public ArrayList<OperatorItem> getDthOperators() {
        ArrayList<OperatorItem> operatorList = new ArrayList<>();
        operatorList.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        operatorList.add(new OperatorItem("AIRTEL DTH", "4", R.drawable.airteltv));
        operatorList.add(new OperatorItem("DISH TV", "28", R.drawable.dishtv));
        operatorList.add(new OperatorItem("SUN TV", "30", R.drawable.sundirect));
        operatorList.add(new OperatorItem("BIG TV", "29", R.drawable.bigtv));
        operatorList.add(new OperatorItem("TATA SKY", "5", R.drawable.tatasky));
        operatorList.add(new OperatorItem("Videocon D2H", "8", R.drawable.videocondth));
        return operatorList;
    }

    /**
     * Holds only the placeholder and a single operator, so a valid choice is always at position 1.
     */
    public ArrayList<OperatorItem> getElectricityOperators() {
        ArrayList<OperatorItem> operatorList = new ArrayList<>();
        operatorList.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        operatorList.add(new OperatorItem("MSEDC", "49", R.drawable.mseb));
        return operatorList;
    }

    /**
     * Checks the code against each branch in order and returns the first match. For example, 21
     * returns ic_vodafone, and 30 and 17 both return sundirect. Codes 66, 68, 56, 55 and 54 have
     * icons here but appear in none of these lists.
     */
    public int getOperatorIcon(int operatorCode) {
        if(operatorCode==2)
        {
            return R.drawable.ic_airtel;

        }else if(operatorCode==6)
        {
            return R.drawable.ic_idea;

        }else if(operatorCode==21)
        {
            return R.drawable.ic_vodafone;

        }else if(operatorCode==37)
        {
            return R.drawable.ic_bsnl;

        }else if(operatorCode==7)
        {
            return R.drawable.ic_bsnl;

        }else if(operatorCode==17)
        {
            return R.drawable.sundirect;

        }else if(operatorCode==1)
        {
            return R.drawable.ic_docomo_svg;

        }else if(operatorCode==39)
        {
            return R.drawable.ic_docomo_svg;

        }else if(operatorCode==15)
        {
            return R.drawable.ic_jio;

        }else if(operatorCode==4)
        {
            return R.drawable.airteltv;

        }else if(operatorCode==28)
        {
            return R.drawable.dishtv;

        }else if(operatorCode==30)
        {
            return R.drawable.sundirect;

        }else if(operatorCode==29)
        {
            return R.drawable.bigtv;
        }else if(operatorCode==5)
        {
            return R.drawable.tatasky;

        }else if(operatorCode==8)
        {
            return R.drawable.videocondth;

        }else if(operatorCode==66)
        {
            return R.drawable.ic_airtel;

        }else if(operatorCode==68)
        {
            return R.drawable.ic_bsnl;

        }else if(operatorCode==49)
        {
            return R.drawable.mseb;

        }else if(operatorCode==34)
        {
            return R.drawable.ic_airtel;

        }else if(operatorCode==32)
        {
            return R.drawable.ic_idea;

        }else if(operatorCode==27)
        {
            return R.drawable.ic_vodafone;

        }else if(operatorCode==31)
        {
            return R.drawable.ic_docomo_svg;

        }else if(operatorCode==19)
        {
            return R.drawable.ic_bsnl;

        }else if(operatorCode==56)
        {
            return R.drawable.ic_airtel;

        }else if(operatorCode==55)
        {
            return R.drawable.ic_idea;

        }else if(operatorCode==54)
        {
            return R.drawable.ic_vodafone;

        }else{
            // Any unmatched code, including the placeholder's -1, gets the generic operator
            // drawable.
            return R.drawable.operater;
        }

    }

    /**
     * Static and untyped, so it is shared by every instance; nothing in this class reads or writes
     * it.
     */
    public static ArrayList<Object> cachedOperators;

    /**
     * Its codes 34, 32, 27, 31 and 19 match the postpaid branches of getOperatorIcon.
     */
    public ArrayList<OperatorItem> getPostpaidOperators() {
        ArrayList<OperatorItem> operatorList = new ArrayList<>();
        operatorList.add(new OperatorItem("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        operatorList.add(new OperatorItem("AIRTEL POSTPAID", "34", R.drawable.ic_airtel));
        operatorList.add(new OperatorItem("IDEA POSTPAID", "32", R.drawable.ic_idea));
        operatorList.add(new OperatorItem("VODAFONE POSTPAID", "27", R.drawable.ic_vodafone));
        operatorList.add(new OperatorItem("DOCOMO POSTPAID", "31", R.drawable.ic_docomo_svg));
        operatorList.add(new OperatorItem("BSNL POSTPAID", "19", R.drawable.ic_bsnl));
        return operatorList;
    }
    
}
