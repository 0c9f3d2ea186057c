/*
 * When enabled, log hands the tag and message to validateInputs, which returns false for a blank
 * tag, a null message or a blank message; log returns nothing either way.
 */
package com.lanbefen.logging;

public class DebugLogger {


    boolean enabled=true;

    public DebugLogger() {
    }

    public void log(String tag,String message){

        if(enabled){

            validateInputs(tag,message);
        }
    }

    private boolean validateInputs(String tag,String message){

        if(tag.trim().length()<=0)
        {
            return false;
        }

        if(message==null)
        {
            return false;
        }

        return message.trim().length() > 0;

    }
}
