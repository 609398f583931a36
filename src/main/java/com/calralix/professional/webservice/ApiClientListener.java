/*
 * Declares the Retrofit service for the app's v4 HTTP API: each method maps one endpoint, and
 * Retrofit builds the implementation at runtime from the annotations. Almost every call sends the
 * access token in the Authorization header and an int device_type form field. The login, OTP,
 * registration and password-reset calls send no token header. Several endpoints are shared by two
 * or more methods that send different fields or decode the reply into different types, so the
 * method chosen fixes both the request shape and the reply type. Each method returns an unsent
 * Call, and the request leaves only on execute or enqueue.
 */
package com.calralix.professional.webservice;

import com.calralix.professional.model.AddfolderlistBase;
import com.calralix.professional.model.Address;
import com.calralix.professional.model.AlaKartRecharge;
import com.calralix.professional.model.Base;
import com.calralix.professional.model.ChangePassword;
import com.calralix.professional.model.CheckLead;
import com.calralix.professional.model.CheckProfileUrl;
import com.calralix.professional.model.City;
import com.calralix.professional.model.CreateProject;
import com.calralix.professional.model.CurrentPlan;
import com.calralix.professional.model.CustomizedProfile;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.DeleteIdeabook;
import com.calralix.professional.model.DeleteIdeabookImage;
import com.calralix.professional.model.EliteMemberBase;
import com.calralix.professional.model.Enquiries;
import com.calralix.professional.model.EnquiryCategoryList;
import com.calralix.professional.model.EnquiryMessage;
import com.calralix.professional.model.EnquiryShortlist;
import com.calralix.professional.model.Experience;
import com.calralix.professional.model.Ideabook;
import com.calralix.professional.model.IdeabookById;
import com.calralix.professional.model.ImageDetails;
import com.calralix.professional.model.InvitationRegister;
import com.calralix.professional.model.InvitationReviews;
import com.calralix.professional.model.Invite;
import com.calralix.professional.model.InviteReview;
import com.calralix.professional.model.LeadIgnore;
import com.calralix.professional.model.LeadPreferences;
import com.calralix.professional.model.Leads;
import com.calralix.professional.model.LeadsBrief;
import com.calralix.professional.model.Login;
import com.calralix.professional.model.Logout;
import com.calralix.professional.model.Membership;
import com.calralix.professional.model.MessageSent;
import com.calralix.professional.model.Messages;
import com.calralix.professional.model.MessagesChat;
import com.calralix.professional.model.NewProject;
import com.calralix.professional.model.OTPForgot;
import com.calralix.professional.model.OTPLogin;
import com.calralix.professional.model.OTPRegister;
import com.calralix.professional.model.OTPValidation;
import com.calralix.professional.model.OrderDetails;
import com.calralix.professional.model.OrderHistory;
import com.calralix.professional.model.Pages;
import com.calralix.professional.model.Paymenttype;
import com.calralix.professional.model.PersonalInfo;
import com.calralix.professional.model.PhotoReviews;
import com.calralix.professional.model.Pincode;
import com.calralix.professional.model.PrivacySettings;
import com.calralix.professional.model.ProfileComplete;
import com.calralix.professional.model.ProfileImage;
import com.calralix.professional.model.ProfileReviews;
import com.calralix.professional.model.ProjectDetails;
import com.calralix.professional.model.ProjectList;
import com.calralix.professional.model.PurchaseCCAvenue;
import com.calralix.professional.model.PurchasePayU;
import com.calralix.professional.model.RegisterExpert;
import com.calralix.professional.model.Registration;
import com.calralix.professional.model.RegistrationForm;
import com.calralix.professional.model.RequestRefund;
import com.calralix.professional.model.ResetPassword;
import com.calralix.professional.model.ReviewReply;
import com.calralix.professional.model.ReviewsAchievements;
import com.calralix.professional.model.SaveAddress;
import com.calralix.professional.model.SaveCustomizedProfile;
import com.calralix.professional.model.SaveExperience;
import com.calralix.professional.model.SaveFeedback;
import com.calralix.professional.model.SaveLeadPreferences;
import com.calralix.professional.model.SaveMembership;
import com.calralix.professional.model.SavePersonalInfo;
import com.calralix.professional.model.SaveReviewsAchievements;
import com.calralix.professional.model.SaveTerms;
import com.calralix.professional.model.SendVerification.SendVerificationModel;
import com.calralix.professional.model.State;
import com.calralix.professional.model.Stories;
import com.calralix.professional.model.TagfolderlistBase;
import com.calralix.professional.model.Terms;
import com.calralix.professional.model.UpdatePages;
import com.calralix.professional.model.UpgradeMembership;
import com.calralix.professional.model.UploadProjectImage;
import com.calralix.professional.model.ViewLead;
import com.calralix.professional.model.alaKartOrderSummary.AlaKartOrderSummary;
import com.calralix.professional.model.alakartGstOffer.AlaKartGstOffer;
import com.calralix.professional.model.facebookInvite.FacebookInvite;
import com.calralix.professional.model.feedback.Feedback;
import com.calralix.professional.model.feedbackSubmitted.FeedbackSubmitted;
import com.calralix.professional.model.feedbackdropdown.FeedbackDropDown;
import com.calralix.professional.model.feedbacklead.FeedbackLeads;
import com.calralix.professional.model.getRefund.GetRefund;
import com.calralix.professional.model.otp.OTPModel;
import com.calralix.professional.model.usagehistory.UsageHistory;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL holds. All routes therefore sit under /api/v4 whatever base path is
 * configured. A Call returned here can be executed or enqueued only once, and a retry needs
 * clone().
 */
public interface ApiClientListener {

    /**
     * Retrofit writes the header value verbatim, so any scheme prefix must already be part of
     * accessToken. device_token and device_type go as form fields beside it.
     */
    @FormUrlEncoded
    @POST("/api/v4/logout")
    Call<Logout> doLogout(@Header("Authorization") String accessToken, @Field("device_token") String device_token, @Field("device_type") int device_type);

    /**
     * loginWithEmail, loginWithSocial and loginWithMobile post to this one endpoint with
     * login_type and the two device fields in common. Only the credential fields differ, so
     * login_type is the value the caller varies per method. The password here goes as a plain form
     * field, URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("/api/v4/login")
    Call<Login> loginWithEmail(@Field("email") String email, @Field("password") String password, @Field("login_type") int login_type, @Field("device_token") String device_token, @Field("device_type") int device_type);

    /**
     * Social login sends the provider id and provider name with the user's names and email, and no
     * password. Retrofit leaves a null field out of the form instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("/api/v4/login")
    Call<Login> loginWithSocial(@Field("provider_id") String provider_id, @Field("provider") String provider, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("email") String email, @Field("login_type") int login_type, @Field("device_token") String device_token, @Field("device_type") int device_type);

    /**
     * Mobile login needs the validation_code returned by generateOTPForLogin together with the OTP
     * the user typed, sent as typed (leading zeros included).
     */
    @FormUrlEncoded
    @POST("/api/v4/login")
    Call<Login> loginWithMobile(@Field("phone") String phone, @Field("validation_code") String validation_code, @Field("otp") String otp, @Field("login_type") int login_type, @Field("device_token") String device_token, @Field("device_type") int device_type);

    /**
     * A GET with only the token header, whose reply decodes into the same Login type as the three
     * login calls.
     */
    @GET("/api/v4/checktoken")
    Call<Login> checkProfile(@Header("Authorization") String accessToken);

    /**
     * Sends only phone and device_type, with no token header.
     */
    @FormUrlEncoded
    @POST("/api/v4/loginmobileotp")
    Call<OTPLogin> generateOTPForLogin(@Field("phone") String phone, @Field("device_type") int device_type);

    /**
     * pincode is an int and is written as plain decimal text, so it cannot carry leading zeros.
     * String fields such as project_pin in createProject can.
     */
    @FormUrlEncoded
    @POST("/api/v4/PincodesApi")
    Call<Pincode> getPinCodeList(@Header("Authorization") String accessToken, @Field("pincode") int pincode, @Field("device_type") int device_type);

    /**
     * state_ids and city_limit are each a single String field, so several states go in one value
     * instead of repeated fields, in whatever form the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/v4/CitiesApi")
    Call<City> getCityList(@Header("Authorization") String accessToken, @Field("state_ids") String state_ids, @Field("city_limit") String city_limit, @Field("device_type") int device_type);

    /**
     * country_ids is one int, so each request names only one country.
     */
    @FormUrlEncoded
    @POST("/api/v4/StatesApi")
    Call<State> getStateList(@Header("Authorization") String accessToken, @Field("country_ids") int country_ids, @Field("device_type") int device_type);

    /**
     * Sends email, password and phone together before any account exists, with no token.
     * doRegistration later sends the same three values with an otp and a validation_code.
     */
    @FormUrlEncoded
    @POST("/api/v4/registermobileotp")
    Call<OTPRegister> generateOTPForRegister(@Field("email") String email, @Field("password") String password, @Field("phone") String phone, @Field("device_type") int device_type);

    /**
     * The deviceToken parameter is written under the device_token field name. The otp is a String,
     * so it goes exactly as typed.
     */
    @FormUrlEncoded
    @POST("/api/v4/register")
    Call<Registration> doRegistration(@Field("email") String email, @Field("password") String password, @Field("phone") String phone, @Field("otp") String otp, @Field("validation_code") String validation_code, @Field("device_token") String deviceToken, @Field("device_type") int device_type);

    /**
     * type is an int chosen by the caller. Email and phone are both form fields, and a null one is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v4/forget")
    Call<OTPForgot> generateOTPForForgot(@Field("email") String email, @Field("phone") String phone, @Field("type") int type, @Field("device_type") int device_type);

    /**
     * validation_code comes from the generateOTPForForgot response. As in mobile login, otp is
     * sent as typed.
     */
    @FormUrlEncoded
    @POST("/api/v4/validateforgetopt")
    Call<OTPValidation> validateOTPForForgot(@Field("email") String email, @Field("phone") String phone, @Field("type") int type, @Field("validation_code") String validation_code, @Field("otp") String otp, @Field("device_type") int device_type);

    /**
     * Repeats the email, phone and type that validateOTPForForgot sends, adds new_password, and
     * sends no token header.
     */
    @FormUrlEncoded
    @POST("/api/v4/setpassword")
    Call<ResetPassword> resetPassword(@Field("email") String email, @Field("phone") String phone, @Field("type") int type, @Field("new_password") String new_password, @Field("device_type") int device_type);

    /**
     * Unlike resetPassword, this call needs the token and sends the current password in password
     * beside new_password.
     */
    @FormUrlEncoded
    @POST("/api/v4/changePassword")
    Call<ChangePassword> changePassword(@Header("Authorization") String accessToken, @Field("password") String password, @Field("new_password") String new_password, @Field("device_type") int device_type);

    /**
     * Sends no device_type, unlike most calls here. mem_plan_id is an int and enquiry_for is free
     * text.
     */
    @FormUrlEncoded
    @POST("/api/v4/send_elite_proposal")
    Call<Base> getsend_elite_proposal(@Header("Authorization") String accessToken, @Field("mem_plan_id") int mem_plan_id, @Field("enquiry_for") String enquiry_for);

    /**
     * Creates a named shortlist folder. Every shortlist add, move, remove and rename call below
     * decodes into this same AddfolderlistBase type.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/add-shortlist")
    Call<AddfolderlistBase> add_lead_shortlist(@Header("Authorization") String accessToken, @Field("name") String name, @Field("device_type") int device_type);

    /**
     * Adds one lead, given by its int id, to the folder given by expert_shortlist_id.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/add-lead-to-shortlist")
    Call<AddfolderlistBase> add_lead_toshortlist(@Header("Authorization") String accessToken, @Field("lead_id") int lead_id, @Field("device_type") int device_type, @Field("expert_shortlist_id") int expert_shortlist_id);

    /**
     * lead_ids is one String, so several leads move in a single request. new_expert_shortlist_id
     * names the target folder.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/move-leads-to-other-shortlist")
    Call<AddfolderlistBase> Move_lead_toshortlist(@Header("Authorization") String accessToken, @Field("lead_ids") String lead_ids, @Field("device_type") int device_type, @Field("new_expert_shortlist_id") int new_expert_shortlist_id);

    /**
     * id and type together pick the conversation, and type is a free String passed through
     * unchanged. deleteMessages takes the same pair.
     */
    @FormUrlEncoded
    @POST("/api/v4/expert/messages_detail")
    Call<MessagesChat> getMessageChat(@Header("Authorization") String accessToken, @Field("id") int Id, @Field("type") String Type, @Field("device_type") int device_type);

    /**
     * Takes the same id and type pair as getMessageChat, and the reply is the generic
     * DefaultResponse.
     */
    @FormUrlEncoded
    @POST("/api/v4/expert/deleteMessages")
    Call<DefaultResponse> deleteMessages(@Header("Authorization") String accessToken, @Field("id") int id, @Field("type") String Type, @Field("device_type") int device_type);

    /**
     * Removes leads from one folder. lead_ids is one String as in Move_lead_toshortlist, but
     * expert_shortlist_id here is a String, not the int used in add_lead_toshortlist.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/remove-leads-from-shortlist")
    Call<AddfolderlistBase> ReMove_lead_toshortlist(@Header("Authorization") String accessToken, @Field("lead_ids") String lead_ids, @Field("device_type") int device_type, @Field("expert_shortlist_id") String expert_shortlist_id);

    /**
     * Targets folders rather than leads. expert_shortlist_ids is an int, so one folder id is sent
     * per request.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/remove-shortlists")
    Call<AddfolderlistBase> remove_lead_toshortlist(@Header("Authorization") String accessToken, @Field("device_type") int device_type, @Field("expert_shortlist_ids") int expert_shortlist_ids);

    /**
     * Pages the folder list with offset and limit. For example, offset 20 and limit 10 are sent as
     * offset=20&limit=10, and the server decides which rows those mean.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/shortlist-list-detail")
    Call<TagfolderlistBase> getshortlist_list_detail(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit, @Field("device_type") int device_type);

    /**
     * Pages the leads inside one folder. It sends no device_type, and the reply decodes into the
     * same Leads type as getLeads.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/shortlist-lead-list-detail")
    Call<Leads> getshortlist_lead_list_detail(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit, @Field("expert_shortlist_id") int expert_shortlist_id);

    /**
     * The folder id goes in the URL path and the new name goes as a form field. An int path value
     * needs no encoding.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead/update-shortlist/{id}")
    Call<AddfolderlistBase> edit_lead_toshortlist(@Header("Authorization") String accessToken, @Path("id") int id, @Field("name") String name, @Field("device_type") int device_type);

    /**
     * A POST whose only parameter is the header. Retrofit sends an empty body for it.
     */
    @POST("/api/v4/getAddress")
    Call<Address> getAddress(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/upgrade_membership")
    Call<UpgradeMembership> upgradeMembership(@Header("Authorization") String accessToken);

    /**
     * transactionData becomes the whole request body through whatever converter the Retrofit
     * instance is built with. The success and fail reports for upgrade, AlaKart and membership all
     * share this shape and decode into DefaultResponse.
     */
    @POST("/api/v4/upgradepayuSuccess")
    Call<DefaultResponse> upgradeMembershipSuccess(@Header("Authorization") String accessToken, @Body JSONObject transactionData);

    /**
     * Same signature as upgradeMembershipSuccess. Only the path differs, so the method the caller
     * chooses decides which report is sent.
     */
    @POST("/api/v4/upgradepayuFail")
    Call<DefaultResponse> upgradeMembershipFailed(@Header("Authorization") String accessToken, @Body JSONObject transactionData);

    /**
     * saveAddress and updateAddress both post here. This one sends no id field, while
     * updateAddress adds one. is_primary is a String, not an int flag.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveaddress")
    Call<SaveAddress> saveAddress(@Header("Authorization") String accessToken, @Field("pincode") int pincode, @Field("address") String address, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("user_address_type") String user_address_type, @Field("is_primary") String is_primary, @Field("device_type") int device_type);

    /**
     * Takes only the address id, and the reply decodes into SaveAddress like the save and update
     * calls.
     */
    @FormUrlEncoded
    @POST("/api/v4/deleteaddress")
    Call<SaveAddress> deleteAddress(@Header("Authorization") String accessToken, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * Same endpoint and fields as saveAddress, plus the Id parameter sent first as the id form
     * field.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveaddress")
    Call<SaveAddress> updateAddress(@Header("Authorization") String accessToken, @Field("id") int Id, @Field("pincode") int pincode, @Field("address") String address, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("user_address_type") String user_address_type, @Field("is_primary") String is_primary, @Field("device_type") int device_type);


    //Alakart Api

    @FormUrlEncoded
    @POST("/api/v4/alakart_gst_offer")
    Call<AlaKartGstOffer> alaKartGstOffer(@Header("Authorization") String accessToken, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("device_type") int device_type);

    /**
     * Takes the location ids together with the same features_ids and qty as alaKartGstOffer, so
     * each call carries one feature id and one quantity.
     */
    @FormUrlEncoded
    @POST("/api/v4/alakart_order_summury")
    Call<AlaKartOrderSummary> alaKartOrderSummary(@Header("Authorization") String accessToken, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("device_type") int device_type);

    /**
     * Sends nothing but the token and device_type.
     */
    @FormUrlEncoded
    @POST("/api/v4/payment_methods")
    Call<Paymenttype> paymentmethods(@Header("Authorization") String accessToken, @Field("device_type") int device_type);

    /**
     * A multipart request. message_text and message_with are text parts the caller wraps in
     * RequestBody, and file is a prebuilt part that carries its own name. Retrofit skips a null
     * part, so a message can be sent without a file. Id fills the path, where encoded=true has no
     * effect on an int.
     */
    @Multipart
    @POST("/api/v4/expert/messages/sent/{Id}")
    Call<MessageSent> sendChatMessage(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int Id, @Part("message_text") RequestBody body, @Part("message_with") RequestBody Type,  @Part MultipartBody.Part file);


    /**
     * purchaseAlaKartPayU and purchaseAlaKartCCAvenue post identical fields to purchase_alakart.
     * payment_gateway is a caller-set String sent as given, and the method picked decides only
     * which type the reply is decoded into.
     */
    @FormUrlEncoded
    @POST("/api/v4/purchase_alakart")
    Call<PurchasePayU> purchaseAlaKartPayU(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("gst_no") String gst_no, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("discount_id") String discount_id, @Field("device_type") int device_type);


    /**
     * Same request as purchaseAlaKartPayU, with the reply decoded as PurchaseCCAvenue instead.
     */
    @FormUrlEncoded
    @POST("/api/v4/purchase_alakart")
    Call<PurchaseCCAvenue> purchaseAlaKartCCAvenue(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("gst_no") String gst_no, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("discount_id") String discount_id, @Field("device_type") int device_type);

    /**
     * Reports a PayU cancel by productname only, while ccAvenueCancelled uses an int order_id.
     * Neither call sends device_type.
     */
    @FormUrlEncoded
    @POST("/api/v4/payumoney_cancel")
    Call<DefaultResponse> payUCancelled(@Header("Authorization") String accessToken, @Field("productname") String productname);

    /**
     * The order is identified by its int order_id alone.
     */
    @FormUrlEncoded
    @POST("/api/v4/cc_avenue_cancel")
    Call<DefaultResponse> ccAvenueCancelled(@Header("Authorization") String accessToken, @Field("order_id") int order_id);


    /**
     * The AlaKart counterpart of upgradeMembershipSuccess, with the same JSON body and
     * DefaultResponse reply.
     */
    @POST("/api/v4/alakartpayuSuccess")
    Call<DefaultResponse> purchaseAlaKartSuccess(@Header("Authorization") String accessToken, @Body JSONObject transactionData);


    /**
     * Same signature as purchaseAlaKartSuccess, sent to the fail path.
     */
    @POST("/api/v4/alakartpayuFail")
    Call<DefaultResponse> purchaseAlaKartFailed(@Header("Authorization") String accessToken, @Body JSONObject transactionData);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/alakart")
    Call<AlaKartRecharge> getAlakart(@Header("Authorization") String accessToken);

    /**
     * Prices are doubles, so Retrofit writes them with Double.toString: 1499.0 goes as "1499.0"
     * and 1499.5 as "1499.5", never as a bare integer. plan_updated_at is sent as the given
     * String, and the reply reuses AlaKartGstOffer.
     */
    @FormUrlEncoded
    @POST("/api/v4/postExpMemGstOffer")
    Call<AlaKartGstOffer> post_exp_mem_gst_offer(@Header("Authorization") String accessToken, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("ala_kart_price") double ala_kart_price, @Field("plan_days") int plan_days, @Field("device_type") int device_type);


    /**
     * Takes the alaKartOrderSummary inputs plus country_id and the plan fields, and decodes into
     * the same AlaKartOrderSummary type.
     */
    @FormUrlEncoded
    @POST("/api/v4/postExpMemOrderSummury")
    Call<AlaKartOrderSummary> post_exp_mem_order_summary(@Header("Authorization") String accessToken, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("ala_kart_price") double ala_kart_price, @Field("plan_days") int plan_days, @Field("device_type") int device_type);

    /**
     * grand_total_value is a double here, so 1769 goes as "1769.0", while saveMembershipPlanPayU
     * takes an int and sends "1769". As with the AlaKart pair, the CCAvenue variant shares this
     * endpoint and field list.
     */
    @FormUrlEncoded
    @POST("/api/v4/purchase_membership")
    Call<PurchasePayU> purchaseMembershipPayU(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("grand_total_value") double grand_total_value, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("plan_days") int plan_days, @Field("features_ids") int features_ids, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("gst_no") String gst_no, @Field("discount_id") String discount_id, @Field("device_type") int device_type);


    /**
     * Same request as purchaseMembershipPayU, with the reply decoded as PurchaseCCAvenue.
     */
    @FormUrlEncoded
    @POST("/api/v4/purchase_membership")
    Call<PurchaseCCAvenue> purchaseMembershipCCAvenue(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("grand_total_value") double grand_total_value, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("plan_days") int plan_days, @Field("features_ids") int features_ids, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("gst_no") String gst_no, @Field("discount_id") String discount_id, @Field("device_type") int device_type);

    /**
     * The membership counterpart of upgradeMembershipSuccess, with the same JSON body and reply.
     */
    @POST("/api/v4/memberpayuSuccess")
    Call<DefaultResponse> purchaseMembershipSuccess(@Header("Authorization") String accessToken, @Body JSONObject transactionData);


    /**
     * Same signature as purchaseMembershipSuccess, sent to the fail path.
     */
    @POST("/api/v4/memberpayuFail")
    Call<DefaultResponse> purchaseMembershipFailed(@Header("Authorization") String accessToken, @Body JSONObject transactionData);

    /**
     * Posts the same endpoint and fields as the second getFeedback overload. Only the decoded type
     * differs, FeedbackSubmitted here.
     */
    @FormUrlEncoded
    @POST("/api/v4/Feedback")
    Call<FeedbackSubmitted> getFeedbackSubmitted(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("type") String type, @Field("device_type") int device_type);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getProfileExp")
    Call<Experience> getExperience(@Header("Authorization") String accessToken);

    /**
     * A POST with no fields besides the token, so Retrofit sends an empty body, as it does for
     * getAddress.
     */
    @POST("/api/v4/expert/messages")
    Call<Messages> getMessages(@Header("Authorization") String accessToken);

    /**
     * Id fills the path. Marking it encoded has no effect on an int.
     */
    @GET("/api/v4/expert/pages/edit/{Id}")
    Call<UpdatePages> getPagesData(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int Id);

    /**
     * pageId fills the path, and id sends a page id again in the form. savePage posts to the same
     * path without the id field.
     */
    @FormUrlEncoded
    @POST("/api/v4/expert/pages/update/{Id}")
    Call<DefaultResponse> updatePage(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int pageId, @Field("id") int id, @Field("content") String content, @Field("device_type") int device_type);

    /**
     * Like updatePage minus the id form field, so only pageId in the path names the page.
     */
    @FormUrlEncoded
    @POST("/api/v4/expert/pages/update/{Id}")
    Call<DefaultResponse> savePage(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int pageId, @Field("content") String content, @Field("device_type") int device_type);

    /**
     * The same empty-body POST pattern as getMessages.
     */
    @POST("/api/v4/expert/pages")
    Call<Pages> getPages(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/current_plan")
    Call<CurrentPlan> getCurrentPlan(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only, decoded into Membership.
     */
    @GET("/api/v4/getExpMembership")
    Call<Membership> getMembershipPlans(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only, decoded into RegisterExpert.
     */
    @GET("/api/v4/getRegisterExpert")
    Call<RegisterExpert> getRegisterExpert(@Header("Authorization") String accessToken);

    /**
     * One form post carries the whole registration. Location, category, idprop_join and
     * type_of_service values go as Strings, while is_radius, radius, lead_pincode and paid_lead
     * are ints. The same radius and location fields appear again in saveLeadPreference.
     */
    @FormUrlEncoded
    @POST("/api/v4/postRegisterExpert")
    Call<RegistrationForm> saveRegistrationForm(@Header("Authorization") String accessToken, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("company_name") String company_name, @Field("min_budget") int min_budget, @Field("user_practicing_since") int user_practicing_since, @Field("total_team_size") String total_team_size, @Field("total_projects_delivered") String total_projects_delivered, @Field("newsletter_subscribe") int newsletter_subscribe, @Field("user_cityidPrime") String user_cityidPrime, @Field("user_stateid") String user_stateid, @Field("user_cityid") String user_cityid, @Field("category") String category, @Field("is_radius") int is_radius, @Field("idprop_join") String idprop_join, @Field("type_of_service") String type_of_service, @Field("lead_pincode") int lead_pincode, @Field("radius") int radius, @Field("paid_lead") int paid_lead, @Field("device_type") int device_type);

    // Enquiry System
    @FormUrlEncoded
    @POST("/api/v4/enquiries")
    Call<Enquiries> getEnquiries(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit, @Field("device_type") int device_type);

    /**
     * Same endpoint as getEnquiries, but it pages with per_page instead of limit and adds filters.
     * categories is a single int id, and null String filters are left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiries")
    Call<Enquiries> getEnquiriesFilter(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("per_page") int per_page, @Field("categories") int categories, @Field("keyword") String keyword, @Field("enquiry_type") String enquiry_type, @Field("sortBy") String sortBy, @Field("shortlist") String shortlist, @Field("device_type") int device_type);

    /**
     * Paged with offset and limit, like the folder list.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiryCategoryListing")
    Call<EnquiryCategoryList> getEnquiryCategories(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit, @Field("device_type") int device_type);

    /**
     * Id fills the path of a GET.
     */
    @GET("/api/v4/enquiryMessagebox/{Id}")
    Call<EnquiryMessage> getEnquiryMessageData(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int Id);

    /**
     * Removes an enquiry category by its int id. enquiryCategoryAdd and enquiryCategoryEdit both
     * post to one other endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v4/destroyEnquiryCategory")
    Call<DefaultResponse> deleteEnquiryCategory(@Header("Authorization") String accessToken, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * This variant sends oldshortlist and id with enquiryId and reads a DefaultResponse.
     * enquiryAddToShortlistData posts only enquiryId to the same endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiryaddToSortList")
    Call<DefaultResponse> enquiryAddToShortlist(@Header("Authorization") String accessToken, @Field("enquiryId") int enquiryId, @Field("oldshortlist") int oldshortlist, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * Posts only enquiryId and device_type, and the reply is decoded as EnquiryShortlist rather
     * than DefaultResponse.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiryaddToSortList")
    Call<EnquiryShortlist> enquiryAddToShortlistData(@Header("Authorization") String accessToken, @Field("enquiryId") int enquiryId, @Field("device_type") int device_type);

    /**
     * The edit call sends id and title, while enquiryCategoryAdd posts title alone to the same
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiryCategoryaddedit")
    Call<DefaultResponse> enquiryCategoryEdit(@Header("Authorization") String accessToken, @Field("id") int id, @Field("title") String title, @Field("device_type") int device_type);

    /**
     * Sends no id field, which is the only difference from enquiryCategoryEdit.
     */
    @FormUrlEncoded
    @POST("/api/v4/enquiryCategoryaddedit")
    Call<DefaultResponse> enquiryCategoryAdd(@Header("Authorization") String accessToken, @Field("title") String title, @Field("device_type") int device_type);


    // EditProfile API

    @FormUrlEncoded
    @POST("/api/v4/checkProfileUrl")
    Call<CheckProfileUrl> checkProfileUrl(@Header("Authorization") String accessToken, @Field("profile_url") String url, @Field("device_type") int device_type);

    /**
     * A single multipart part built by the caller, including its field name and file name. No
     * device_type is sent.
     */
    @Multipart
    @POST("/api/v4/profile_image")
    Call<ProfileImage> uploadProfileImage(@Header("Authorization") String accessToken, @Part MultipartBody.Part file);

    /**
     * The parameter named type is written as the imageType field and passed as given.
     */
    @FormUrlEncoded
    @POST("/api/v4/delete_profile_image")
    Call<ProfileImage> deleteProfileImage(@Header("Authorization") String accessToken, @Field("imageType") String type, @Field("device_type") int device_type);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getProfileComplete")
    Call<ProfileComplete> getProfileComplete(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only, decoded into PersonalInfo.
     */
    @GET("/api/v4/getProfile")
    Call<PersonalInfo> getPersonalInfo(@Header("Authorization") String accessToken);

    /**
     * Parameter names and field names differ for location: user_cityid goes out as lives_cityid
     * and user_stateid as lives_stateid. user_educations is a single String.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveProfile")
    Call<SavePersonalInfo> savePersonalInfo(@Header("Authorization") String accessToken, @Field("first_name") String first_name, @Field("last_name") String last_name, @Field("company_name") String company_name, @Field("email") String email, @Field("phone") String phone, @Field("website_url") String website_url, @Field("description") String description, @Field("lives_cityid") int user_cityid, @Field("lives_stateid") int user_stateid, @Field("lives_in_country") int lives_in_country, @Field("user_educations") String user_educations, @Field("device_type") int device_type);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getTermsProfile")
    Call<Terms> getTerms(@Header("Authorization") String accessToken);

    /**
     * min_budget is a long here, unlike the int min_budget in saveRegistrationForm, so values
     * above 2147483647 fit only in this call.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveTermsProfile")
    Call<SaveTerms> saveTerms(@Header("Authorization") String accessToken, @Field("min_budget") long min_budget, @Field("payment_terms") String payment_terms, @Field("project_start_duration") String project_start_duration, @Field("implementation_warranty") String implementation_warranty, @Field("device_type") int device_type);

    /**
     * Services, cities, brands and product lists are each one String field. user_practicing_since
     * is the only int besides device_type.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveProfileExp")
    Call<SaveExperience> saveExperience(@Header("Authorization") String accessToken, @Field("user_practicing_since") int user_practicing_since, @Field("services_specialization") String services_specialization, @Field("user_offices_in_cities_id") String user_offices_in_cities_id, @Field("total_team_size") String total_team_size, @Field("past_project_cities") String past_project_cities, @Field("total_projects_delivered") String total_projects_delivered, @Field("authorized_brands") String authorized_brands, @Field("products_sold_directly") String products_sold_directly, @Field("product_category") String product_category, @Field("device_type") int device_type);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getCustomizedProfile")
    Call<CustomizedProfile> getCustomizedProfile(@Header("Authorization") String accessToken);

    /**
     * profile_active is a String while newsletter_subscribe is an int. A null deactivate_reason is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveCustomizedProfile")
    Call<SaveCustomizedProfile> saveCustomizedProfile(@Header("Authorization") String accessToken, @Field("profile_url") String profile_url, @Field("profile_title") String profile_title, @Field("profile_tag_line") String profile_tag_line, @Field("profile_active") String profile_active, @Field("newsletter_subscribe") int newsletter_subscribe, @Field("deactivate_reason") String deactivate_reason, @Field("device_type") int device_type);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getLeadPrefrence")
    Call<LeadPreferences> getLeadPreference(@Header("Authorization") String accessToken);

    /**
     * Sends the same is_radius, lead_pincode, radius and location String fields as
     * saveRegistrationForm, plus project_type and an int min_project_val.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveLeadPrefrence")
    Call<SaveLeadPreferences> saveLeadPreference(@Header("Authorization") String accessToken, @Field("is_radius") int is_radius, @Field("lead_pincode") int lead_pincode, @Field("radius") int radius, @Field("user_cityidPrime") String user_cityidPrime, @Field("user_stateid") String user_stateid, @Field("user_cityid") String user_cityid, @Field("project_type") String project_type, @Field("min_project_val") int min_project_val, @Field("category") String category, @Field("device_type") int device_type);


    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getPrivacySetting")
    Call<PrivacySettings> getPrivacySetting(@Header("Authorization") String accessToken);

    /**
     * hidePhone, hideEmail, hideAddress and hideRatings all post to savePrivacySetting with
     * exactly one flag each, so changing two settings takes two calls. Each reply decodes into
     * PrivacySettings.
     */
    @FormUrlEncoded
    @POST("/api/v4/savePrivacySetting")
    Call<PrivacySettings> hidePhone(@Header("Authorization") String accessToken, @Field("hide_phone") int hide_phone, @Field("device_type") int device_type);

    /**
     * Sends the hide_email flag as its only setting.
     */
    @FormUrlEncoded
    @POST("/api/v4/savePrivacySetting")
    Call<PrivacySettings> hideEmail(@Header("Authorization") String accessToken, @Field("hide_email") int hide_email, @Field("device_type") int device_type);

    /**
     * Sends the hide_address flag as its only setting.
     */
    @FormUrlEncoded
    @POST("/api/v4/savePrivacySetting")
    Call<PrivacySettings> hideAddress(@Header("Authorization") String accessToken, @Field("hide_address") int hide_address, @Field("device_type") int device_type);

    /**
     * The field is hide_rating, in the singular, though the method is named hideRatings.
     */
    @FormUrlEncoded
    @POST("/api/v4/savePrivacySetting")
    Call<PrivacySettings> hideRatings(@Header("Authorization") String accessToken, @Field("hide_rating") int hide_rating, @Field("device_type") int device_type);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/getProfileAchivment")
    Call<ReviewsAchievements> getReviewsAchievements(@Header("Authorization") String accessToken);

    /**
     * Four free-text fields, each one String. Link values go as given, and Retrofit URL-encodes
     * them in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveProfileExpAchivment")
    Call<SaveReviewsAchievements> saveReviewsAchievements(@Header("Authorization") String accessToken, @Field("award") String award, @Field("professional_membership") String professional_membership, @Field("link_media_release") String link_media_release, @Field("link_case_study") String link_case_study, @Field("device_type") int device_type);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/elite_proposal")
    Call<EliteMemberBase> getEliteProposol(@Header("Authorization") String accessToken);

    // Usage History

    @FormUrlEncoded
    @POST("/api/v4/leadlog_history")
    Call<UsageHistory> getLeadLog(@Header("Authorization") String accessToken, @Field("offset") int offset);

    // Payment History
    @FormUrlEncoded
    @POST("/api/v4/order_history")
    Call<OrderHistory> getOrderHistory(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("per_page") int per_page, @Field("device_type") int device_type);

    /**
     * The int Id fills the path of a GET.
     */
    @GET("/api/v4/order_details/{Id}")
    Call<OrderDetails> getOrderDetails(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int Id);

    @GET("/api/v4/invoice_gen/{Id}")
    Call<ResponseBody> downloadInvoice(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) String Id);

    // Leads Page

    @FormUrlEncoded
    @POST("/api/v4/getLeads")
    Call<Leads> getLeads(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("type") String type, @Field("device_type") int device_type);

    /**
     * Shares the offset and type fields of getLeads on the same endpoint and adds filters. The
     * with_ flags are ints, the rest are Strings, and null Strings are left out.
     */
    @FormUrlEncoded
    @POST("/api/v4/getLeads")
    Call<Leads> getLeadsByFilter(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("type") String type, @Field("service_details") String service_details, @Field("with_add_info") int with_add_info, @Field("with_idprop") int with_idprop, @Field("with_image") int with_image, @Field("credit_start") String credit_start, @Field("status") String status, @Field("name") String name, @Field("device_type") int device_type);

    /**
     * lead_brief, view_lead and check_lead each take only a lead id. They differ in endpoint and
     * reply type.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead_brief")
    Call<LeadsBrief> getLeadBrief(@Header("Authorization") String accessToken, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * Takes the same single id as getLeadBrief and decodes into ViewLead.
     */
    @FormUrlEncoded
    @POST("/api/v4/view_lead")
    Call<ViewLead> viewLead(@Header("Authorization") String accessToken, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * Takes the same single id and decodes into CheckLead.
     */
    @FormUrlEncoded
    @POST("/api/v4/check_lead")
    Call<CheckLead> checkLead(@Header("Authorization") String accessToken, @Field("id") int id, @Field("device_type") int device_type);

    /**
     * A GET with the lead id in the path. It is not marked encoded, which makes no difference for
     * an int.
     */
    @GET("/api/v4/lead_ignore/{Id}")
    Call<LeadIgnore> getLeadIgnore(@Header("Authorization") String accessToken, @Path("Id") int Id);

    // Incremental Leads


    @FormUrlEncoded
    @POST("/api/v4/getLeadsTemp")
    Call<Leads> getLeadstemp(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit);

    /**
     * Takes the same offset and limit as getLeadstemp on its own endpoint. Neither call sends
     * device_type.
     */
    @FormUrlEncoded
    @POST("/api/v4/getLeadsTempMissed")
    Call<Leads> getLeadstempmissed(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("limit") int limit);

    // Stories Page

    @GET("/api/v4/stories")
    Call<Stories> getStories(@Header("Authorization") String accessToken);

    // Reviews Page
    @FormUrlEncoded
    @POST("/api/v4/reviews/invitations")
    Call<InvitationReviews> getInvitationReviews(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("device_type") int device_type);

    /**
     * A GET with the token only. fbRegisterInvite decodes the same FacebookInvite type from its
     * own path.
     */
    @GET("/api/v4/reviews/fb-invite")
    Call<FacebookInvite> fbReviewInvite(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/reviews/profile")
    Call<ProfileReviews> getProfileReviews(@Header("Authorization") String accessToken);

    /**
     * A GET with the token only, decoded into PhotoReviews.
     */
    @GET("/api/v4/reviews/photo")
    Call<PhotoReviews> getPhotoReviews(@Header("Authorization") String accessToken);

    /**
     * google_review_invite and reviewInvite send the same to_emails field to reviews/invite and
     * decode into different types. to_emails is one String, so several addresses share one field.
     */
    @FormUrlEncoded
    @POST("/api/v4/reviews/invite")
    Call<Invite> google_review_invite(@Header("Authorization") String accessToken, @Field("to_emails") String to_emails, @Field("device_type") int device_type);

    /**
     * Same request as google_review_invite, decoded as InviteReview.
     */
    @FormUrlEncoded
    @POST("/api/v4/reviews/invite")
    Call<InviteReview> reviewInvite(@Header("Authorization") String accessToken, @Field("to_emails") String to_emails, @Field("device_type") int device_type);

    /**
     * id picks the review, and Retrofit URL-encodes reply_text into the form.
     */
    @FormUrlEncoded
    @POST("/api/v4/reviews/post_reply")
    Call<ReviewReply> reviewReply(@Header("Authorization") String accessToken, @Field("id") int id, @Field("reply_text") String reply_text, @Field("device_type") int device_type);

    /**
     * mobiles is one String. invite_register_contact has the same shape on its own endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v4/invite_review_contact")
    Call<Invite> invite_review_contact(@Header("Authorization") String accessToken, @Field("mobiles") String mobiles, @Field("device_type") int device_type);

    // Register Page
    @FormUrlEncoded
    @POST("/api/v4/registration-invitations")
    Call<InvitationRegister> getInvitationRegister(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("device_type") int device_type);

    /**
     * A GET on fb-registration-invite. google_register_invite POSTs a form to the same path.
     */
    @GET("/api/v4/fb-registration-invite")
    Call<FacebookInvite> fbRegisterInvite(@Header("Authorization") String accessToken);

    /**
     * Same path as fbRegisterInvite, but sent as a POST with to_emails and decoded as Invite.
     */
    @FormUrlEncoded
    @POST("/api/v4/fb-registration-invite")
    Call<Invite> google_register_invite(@Header("Authorization") String accessToken, @Field("to_emails") String to_emails, @Field("device_type") int device_type);

    /**
     * Takes the same to_emails shape as reviewInvite, on the registration path.
     */
    @FormUrlEncoded
    @POST("/api/v4/registration-invite")
    Call<InviteReview> registerInvite(@Header("Authorization") String accessToken, @Field("to_emails") String to_emails, @Field("device_type") int device_type);

    /**
     * Takes the same mobiles shape as invite_review_contact.
     */
    @FormUrlEncoded
    @POST("/api/v4/invite_register_contact")
    Call<Invite> invite_register_contact(@Header("Authorization") String accessToken, @Field("mobiles") String mobiles, @Field("device_type") int device_type);

    // Feedback
    @FormUrlEncoded
    @POST("/api/v4/getFeedback")
    Call<FeedbackLeads> getFeedback(@Header("Authorization") String accessToken, @Field("id") int mLeadId, @Field("device_type") int device_type);

    /**
     * mLeadId is sent as id, and feedback carries the free text.
     */
    @FormUrlEncoded
    @POST("/api/v4/lead_feedback")
    Call<DefaultResponse> leadFeedback(@Header("Authorization") String accessToken, @Field("id") int mLeadId, @Field("feedback") String feedback, @Field("device_type") int device_type);

    /**
     * id is a String here, whereas getFeedback sends the lead id as an int.
     */
    @FormUrlEncoded
    @POST("/api/v4/feedbackd_dropdown")
    Call<FeedbackDropDown> getFeedbackDropDown(@Header("Authorization") String accessToken, @Field("id") String id, @Field("device_type") int device_type);

    /**
     * An overload of getFeedback, told apart by its parameter list of offset, type and device_type
     * instead of an id. It posts the same fields to the same endpoint as getFeedbackSubmitted but
     * decodes into Feedback.
     */
    @FormUrlEncoded
    @POST("/api/v4/Feedback")
    Call<Feedback> getFeedback(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("type") String type, @Field("device_type") int device_type);

    /**
     * The phone parameter is written as the otp_mob field.
     */
    @FormUrlEncoded
    @POST("/api/v4/sendOtpChange")
    Call<OTPModel> sendOtpChange(@Header("Authorization") String accessToken, @Field("otp_mob") String phone, @Field("device_type") int device_type);

    /**
     * Two OTP Strings, newotp and oldotp, go with mobile_number, so both keep any leading zeros as
     * typed. The reply reuses OTPValidation.
     */
    @FormUrlEncoded
    @POST("/api/v4/updatemobile")
    Call<OTPValidation> updateMobile(@Header("Authorization") String accessToken, @Field("newotp") String newOTP, @Field("oldotp") String oldOTP, @Field("mobile_number") String mobile, @Field("device_type") int device_type);

    /**
     * Two fields carry status: status is written to feedback_meeting_status, and currentStatus to
     * the status field. dd1 and dd2 fill the two dropdown fields.
     */
    @FormUrlEncoded
    @POST("/api/v4/saveFeedback")
    Call<SaveFeedback> saveFeedback(@Header("Authorization") String accessToken, @Field("id") int id, @Field("feedback_meeting_status") String status, @Field("feedback_meeting_dd_1") String dd1, @Field("feedback_meeting_dd_2") String dd2, @Field("feedback") String feedback, @Field("status") String currentStatus, @Field("device_type") int device_type);

    /**
     * A GET with the token only.
     */
    @GET("/api/v4/sendVerification")
    Call<SendVerificationModel> sendVerification(@Header("Authorization") String accessToken);

    // Enquiry Sent

    @Multipart
    @POST("/api/v4/sendenquiryMessage")
    Call<DefaultResponse> sendEnquiryMessage(@Header("Authorization") String accessToken, @Part("to_emails") RequestBody to_emails, @Part("contextId") RequestBody contextId, @Part("subject") RequestBody subject, @Part("message_text") RequestBody message_text, @Part MultipartBody.Part file);

    // User Posted Projects List

    @FormUrlEncoded
    @POST("/api/v4/ProjectList")
    Call<ProjectList> getProjectList(@Header("Authorization") String accessToken, @Field("offset") int per_page, @Field("per_page") int offset, @Field("device_type") int device_type);


    /**
     * The filtered variant of the ProjectList endpoint. categories is one int id, name and sortBy
     * are Strings, and null Strings are left out.
     */
    @FormUrlEncoded
    @POST("/api/v4/ProjectList")
    Call<ProjectList> getProjectListFilter(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("per_page") int per_page, @Field("categories") int categories, @Field("name") String name, @Field("sortBy") String sortBy, @Field("device_type") int device_type);

    // Post New Project
    @GET("/api/v4/getNewProject")
    Call<NewProject> newProject(@Header("Authorization") String accessToken);


    /**
     * project_cost, project_pin and project_year are Strings, so they go exactly as given.
     * category_id is the only int besides device_type.
     */
    @FormUrlEncoded
    @POST("/api/v4/postNewProject")
    Call<CreateProject> createProject(@Header("Authorization") String accessToken, @Field("name") String name, @Field("category_id") int categoryId, @Field("project_cost") String projectCost, @Field("areaofwork") String areaofwork, @Field("description") String description, @Field("project_pin") String projectPin, @Field("project_year") String projectYear, @Field("device_type") int device_type);


    /**
     * Sends the same fields as createProject with the project id in the path. The reply is
     * DefaultResponse rather than CreateProject.
     */
    @FormUrlEncoded
    @POST("/api/v4/ProjectUpdate/{projectId}")
    Call<DefaultResponse> updateProject(@Header("Authorization") String accessToken, @Path("projectId") int projectId, @Field("name") String name, @Field("category_id") int category_id, @Field("project_cost") String project_cost, @Field("areaofwork") String areaofwork, @Field("description") String description, @Field("project_pin") String project_pin, @Field("project_year") String project_year, @Field("device_type") int device_type);

    /**
     * The int id fills the path of a GET.
     */
    @GET("/api/v4/Project/{Id}")
    Call<ProjectDetails> getProjectDetails(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int id);


    // User Posted Project Page

    @GET("/api/v4/deleteProject/{Id}")
    Call<DefaultResponse> deleteProject(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int id);

    // User Posted Project Page - Project Images


    @Multipart
    @POST("/api/v4/postImageProject")
    Call<UploadProjectImage> uploadProjectImage(@Header("Authorization") String accessToken, @Part("project_id") RequestBody project_id, @Part MultipartBody.Part file, @Part("device_type") RequestBody device_type);

    /**
     * Not multipart: a video is added by URL and title as form fields, yet the reply shares
     * UploadProjectImage with the image upload.
     */
    @FormUrlEncoded
    @POST("/api/v4/postVideoProject")
    Call<UploadProjectImage> uploadProjectVideo(@Header("Authorization") String accessToken, @Field("project_id") int project_id, @Field("video_url") String video_url, @Field("video_title") String video_title, @Field("device_type") int device_type);

    /**
     * selectedImageIds is one int, so one image is sent per request.
     */
    @FormUrlEncoded
    @POST("/api/v4/deleteProjectImages")
    Call<DefaultResponse> deleteProjectImage(@Header("Authorization") String accessToken, @Field("selectedImageIds") int selectedImageIds, @Field("device_type") int device_type);


    /**
     * Sends the video id twice, as vId in the path and videoId in the form, so callers pass it in
     * both.
     */
    @FormUrlEncoded
    @POST("/api/v4/project/{projectId}/videos/{vId}/destroy")
    Call<DefaultResponse> deleteProjectVideo(@Header("Authorization") String accessToken, @Path("projectId") int projectId, @Path("vId") int vId, @Field("videoId") int videoId, @Field("device_type") int device_type);

    // User Posted Project Page - Single Image Detail View

    @GET("/api/v4/Project/{projectId}/Image/{imageId}")
    Call<ImageDetails> getProjectImageDetails(@Header("Authorization") String accessToken, @Path("projectId") int projectId, @Path("imageId") int imageId);

    /**
     * Both ids go in the path. display_in_listing and visible_in_frontend are int flags, the rest
     * are Strings, and null Strings are dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/v4/Project/{projectId}/ImageUpdate/{imageId}")
    Call<DefaultResponse> updateProjectImageDetails(@Header("Authorization") String accessToken, @Path("projectId") int projectId, @Path("imageId") int imageId, @Field("title") String title, @Field("image_category_id") int image_category_id, @Field("description") String description, @Field("display_in_listing") int display_in_listing, @Field("visible_in_frontend") int visible_in_frontend, @Field("other_category") String other_category, @Field("style") String style, @Field("keyword_id") String keyword_id, @Field("device_type") int device_type);

    // User Posted Ideabook's List

    @FormUrlEncoded
    @POST("/api/v4/getIdeabook")
    Call<Ideabook> getIdeabook(@Header("Authorization") String accessToken, @Field("offset") int offset, @Field("per_page") int per_page, @Field("device_type") int device_type);

    // User Posted Ideabook Page

    @GET("/api/v4/getIdeabookById/{Id}")
    Call<IdeabookById> getIdeabookById(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int id);

    /**
     * Uses GET with the id in the path, so Retrofit sends no body.
     */
    @GET("/api/v4/deleteIdeabook/{Id}")
    Call<DeleteIdeabook> deleteIdeabook(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int id);

    /**
     * The same GET-with-path-id pattern as deleteIdeabook, decoded into DeleteIdeabookImage.
     */
    @GET("/api/v4/deleteIdeabookImageById/{Id}")
    Call<DeleteIdeabookImage> deleteIdeabookImage(@Header("Authorization") String accessToken, @Path(value = "Id", encoded = true) int id);

    // Dashboard

    @GET("/api/v4/dashboard")
    Call<Dashboard> getDashboardData(@Header("Authorization") String accessToken);

    //Request Refund

    @FormUrlEncoded
    @POST("/api/v4/getRefund")
    Call<GetRefund> getRefund(@Header("Authorization") String accessToken, @Field("id") int orderId, @Field("device_type") int device_type);

    /**
     * orderId is sent as id, as in getRefund, and reason and comment are free Strings.
     */
    @FormUrlEncoded
    @POST("/api/v4/requestrefund")
    Call<RequestRefund> setRequestRefund(@Header("Authorization") String accessToken, @Field("id") int orderId, @Field("refund_request_reason") String reason, @Field("refund_request_comment") String comment, @Field("device_type") int device_type);

    // Membership Order Payment

    @FormUrlEncoded
    @POST("/api/v4/repayExpMembership")
    Call<SaveMembership> replayPlayU(@Header("Authorization") String accessToken, @Field("order_id") int orderId, @Field("payment_id") String transactionId, @Field("payment_gateway") String payment_gateway, @Field("device_type") int device_type);

    /**
     * The PayU and CCAvenue repay variants share repayExpMembership and its fields. The PayU one
     * decodes into SaveMembership and this one into PurchaseCCAvenue. transactionId is written as
     * payment_id.
     */
    @FormUrlEncoded
    @POST("/api/v4/repayExpMembership")
    Call<PurchaseCCAvenue> replayCcAVenu(@Header("Authorization") String accessToken, @Field("order_id") int orderId, @Field("payment_id") String transactionId, @Field("payment_gateway") String payment_gateway, @Field("device_type") int device_type);

    /**
     * grand_total_value and ala_kart_price are ints here, so 1769 goes as "1769".
     * hidden_plan_price stays a double, so 1499 goes as "1499.0".
     */
    @FormUrlEncoded
    @POST("/api/v4/postExpMembership")
    Call<SaveMembership> saveMembershipPlanPayU(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("grand_total_value") int grand_total_value, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("ala_kart_price") int ala_kart_price, @Field("plan_days") int plan_days, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("gst_no") String gstNo, @Field("discount_id") String discount_id, @Field("device_type") int device_type);

    /**
     * Same fields as saveMembershipPlanPayU, decoded as PurchaseCCAvenue.
     */
    @FormUrlEncoded
    @POST("/api/v4/postExpMembership")
    Call<PurchaseCCAvenue> saveMembershipPlanCCAvenue(@Header("Authorization") String accessToken, @Field("name") String name, @Field("address") String address, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("country_id") int country_id, @Field("grand_total_value") int grand_total_value, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("features_ids") int features_ids, @Field("qty") int qty, @Field("ala_kart_price") int ala_kart_price, @Field("plan_days") int plan_days, @Field("payment_id") String payment_id, @Field("payment_gateway") String payment_gateway, @Field("gst_no") String gstNo, @Field("discount_id") String discount_id, @Field("device_type") int device_type);


    // Upgrade Membership

    @FormUrlEncoded
    @POST("/api/v4/UpgradeMemGstOffer")
    Call<AlaKartGstOffer> upgrade_mem_gst_offer(@Header("Authorization") String accessToken, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("plan_days") int plan_days, @Field("device_type") int device_type);


    /**
     * Sends location ids plus the same plan fields as upgrade_mem_gst_offer, with no features_ids
     * or qty, and decodes into AlaKartOrderSummary.
     */
    @FormUrlEncoded
    @POST("/api/v4/UpgradeMemOrderSummury")
    Call<AlaKartOrderSummary> upgrade_mem_order_summary(@Header("Authorization") String accessToken, @Field("pincode_id") int pincode_id, @Field("city_id") int city_id, @Field("state_id") int state_id, @Field("hidden_plan_id") int hidden_plan_id, @Field("hidden_plan_price") double hidden_plan_price, @Field("plan_updated_at") String plan_updated_at, @Field("plan_days") int plan_days, @Field("device_type") int device_type);


    // Hide Project

    @FormUrlEncoded
    @POST("/api/v4/project_hide_tag/{projectId}")
    Call<DefaultResponse> hideProject(@Header("Authorization") String accessToken, @Path("projectId") int projectId, @Field("hide_tag") int hide_tag, @Field("device_type") int device_type);


}
