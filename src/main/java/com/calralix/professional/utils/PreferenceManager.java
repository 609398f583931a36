/*
 * Keeps the signed-in user's session and profile flags in a named, app-private SharedPreferences
 * file. The constructor opens that file and creates one Editor that every setter reuses. Each
 * setter stores one value under a key from Constants.Preference and commits at once, so a later
 * getter sees it, as does any other PreferenceManager opened with the same name. Getters return an
 * empty string, false or 0 when a key was never written or was removed by clearPreference.
 */
package com.calralix.professional.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /*SharedPreferences reference*/
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Lint reports edit() when it is not followed by commit or apply in the same place. Here each
     * setter calls commit, so no change is left pending after it returns.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferenceManager(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // The one Editor is shared by all setters. Because each setter commits straight away, one
        // setter's value is never held back until another setter runs.
        editor = preferences.edit();
    }

    /**
     * This removes every key in this file, including the login flag and the token, so later
     * getters return their defaults.
     */
    public void clearPreference(){
        editor.clear();
        editor.commit();
    }

    public void setLogin(boolean isLogin) {
        editor.putBoolean(Constants.Preference.IS_LOGIN, isLogin);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(Constants.Preference.IS_LOGIN, false);
    }

    public void setUserName(String userName) {
        editor.putString(Constants.Preference.USER_NAME, userName);
        editor.commit();
    }

    public String getUserName() {
        return preferences.getString(Constants.Preference.USER_NAME, "");
    }

    public void setUserImage(String userImage) {
        editor.putString(Constants.Preference.USER_IMAGE, userImage);
        editor.commit();
    }

    public String getUserImage() {
        return preferences.getString(Constants.Preference.USER_IMAGE, "");
    }

    public void setUserEmail(String userEmail) {
        editor.putString(Constants.Preference.USER_EMAIL, userEmail);
        editor.commit();
    }

    public String getUserEmail() {
        return preferences.getString(Constants.Preference.USER_EMAIL, "");
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        editor.putString(Constants.Preference.USER_PHONE_NUMBER, userPhoneNumber);
        editor.commit();
    }

    public String getUserPhoneNumber() {
        return preferences.getString(Constants.Preference.USER_PHONE_NUMBER, "");
    }

    public void setUserToken(String token) {
        editor.putString(Constants.Preference.USER_TOKEN, token);
        editor.commit();
    }

    public String getUserToken() {
        return preferences.getString(Constants.Preference.USER_TOKEN, "");
    }

    public void setUserImagePath(String imagePath) {
        editor.putString(Constants.Preference.USER_IMAGE_PATH, imagePath);
        editor.commit();
    }

    public String getUserImagePath() {
        return preferences.getString(Constants.Preference.USER_IMAGE_PATH, "");
    }

    /**
     * putBoolean takes a primitive boolean, so passing a null Boolean throws a
     * NullPointerException during unboxing before anything is stored.
     */
    public void setskipverify(Boolean verifyData){
        editor.putBoolean(Constants.Preference.SKIP_VERIFY,verifyData);
        editor.commit();
    }
    public Boolean getskipverify(){
        return preferences.getBoolean(Constants.Preference.SKIP_VERIFY,false);
    }

    public void setIsUserImage(boolean isUserImage) {
        editor.putBoolean(Constants.Preference.IS_USER_IMAGE, isUserImage);
        editor.commit();
    }
    public boolean getIsUserImage() {
        return preferences.getBoolean(Constants.Preference.IS_USER_IMAGE, false);
    }

    public void setUserIsExpert(boolean isUserExpert) {
        editor.putBoolean(Constants.Preference.USER_ISEXPERT, isUserExpert);
        editor.commit();
    }

    public boolean getUserIsExpert() {
        return preferences.getBoolean(Constants.Preference.USER_ISEXPERT, false);
    }

    public void setPlanPurchased(boolean isPurchased) {
        editor.putBoolean(Constants.Preference.PLAN_PURCHASED, isPurchased);
        editor.commit();
    }

    public boolean getPlanPurchased() {
        return preferences.getBoolean(Constants.Preference.PLAN_PURCHASED, false);
    }

    /**
     * Returns 0 when the value has never been set.
     */
    public int getProfileCompleted() {
        return preferences.getInt(Constants.Preference.PROFILE_COMPLETED, 0);
    }

    public void setProfileCompleted(int profileCompleted) {
        editor.putInt(Constants.Preference.PROFILE_COMPLETED, profileCompleted);
        editor.commit();
    }

    /**
     * The value is stored under the FCM_REG_ID key and read back by getDeviceToken.
     */
    public void setDeviceToke(String deviceToken) {
        editor.putString(Constants.Preference.FCM_REG_ID, deviceToken);
        editor.commit();
    }

    public String getDeviceToken() {
        return preferences.getString(Constants.Preference.FCM_REG_ID, "");
    }
    public void setIS_PAYMENT(String payment){
        editor.putString(Constants.Preference.IS_PAYMENT,payment);
                editor.commit();
    }
    public String getIS_PAYMENT(){
        return preferences.getString(Constants.Preference.IS_PAYMENT,"");
    }

    /**
     * A null Integer throws a NullPointerException when it is unboxed for putInt. getIsVerified
     * never returns null, because it boxes an int that defaults to 0.
     */
    public void setIsVerified(Integer verifyData){
        editor.putInt(Constants.Preference.IS_VERIFIED,verifyData);
        editor.commit();
    }
    public Integer getIsVerified(){
        return preferences.getInt(Constants.Preference.IS_VERIFIED,0);
    }

}
