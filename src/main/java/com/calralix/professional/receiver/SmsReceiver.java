package com.calralix.professional.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import com.calralix.professional.utils.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * OTP auto-fill. Reads each incoming SMS; one from Constants.SMS_ORIGIN (the sender id may carry an
 * operator prefix, e.g. "VM-IDPROP") gives the digits right after Constants.OTP_DELIMITER
 * ("Your OTP is 482913" gives "482913"). The code goes out as the local broadcast "OTP" with the
 * extra "otp", which the open OTP screen (login, register, forgot password, update mobile or
 * e-mail) puts into its OTP field. Registered in the manifest for SMS_RECEIVED.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("\\d+");

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage sms : messages) {
            String sender = sms.getDisplayOriginatingAddress();
            String body = sms.getMessageBody();
            if (sender == null || body == null || !sender.toUpperCase().contains(Constants.SMS_ORIGIN)) {
                continue;
            }
            int start = body.indexOf(Constants.OTP_DELIMITER);
            if (start < 0) {
                continue;
            }
            Matcher code = CODE.matcher(body.substring(start + Constants.OTP_DELIMITER.length()));
            if (code.lookingAt()) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("OTP").putExtra("otp", code.group()));
            }
        }
    }
}
