/*
 * Holds the app's fixed values as public constants grouped into nested classes. These cover REST
 * endpoint paths built from one shared path prefix, analytics screen labels, the storage keys that
 * PreferenceManager reads and writes, payment and status strings, and small integer codes. Nothing
 * here holds state or runs logic. Every String and int field is a compile-time constant, so the
 * compiler copies its value into each class that uses it, and those classes must be rebuilt after
 * a value here changes.
 */
package com.calralix.professional.utils;

public class Constants {

    public static final int DEVICE_TYPE = 1;
    public static final String SMS_ORIGIN = "IDPROP";
    /**
     * The trailing space is part of the delimiter, so splitting "Your code is 1234" on it gives
     * "Your code " and "1234" with no leading space on the second piece. Any word that ends in
     * "is" and is followed by a space also matches, so "This is" contains it twice.
     */
    public static final String OTP_DELIMITER = "is ";
    /**
     * This is an absolute address on the same host as Api.API_BASE_URL. It sits outside Api, so
     * nothing joins it with the private BASE_PATH prefix.
     */
    public static final String TERMS_OF_USE = "http://www.portal.example/pages/terms-of-use";

    // please add a new created screen string to this
    // String to be passed to GoogleAnalytics library
    public static class GoogleAnalyticsScreenName {
        /**
         * Each value is the readable label that gets reported, not an identifier. Every current
         * label is distinct, and keeping new ones distinct keeps their screens apart.
         */
        public static final String SPLASH_SCREEN = "Splash Screen";
        public static final String WELCOME_SCREEN = "WelCome Screen";
        public static final String EMAIL_VERIFICATION_SCREEN = "Email verification Screen";
        public static final String FORGOT_PASSWORD_SCREEN = "Forgot password Screen";
        public static final String MAIN_SCREEN = "Main Screen";
        public static final String ADDRESS_SCREEN = "Address Screen";
        public static final String FEEDBACK_SCREEN = "Feedback Screen";
        public static final String CCAVENUE_PAYMENT_SCREEN = "CCAvenue Payment Screen";
        public static final String ENQUIRY_SHORTLIST_CATEGORY_SCREEN = "Enquiry Short List Category Screen";
        public static final String ENQUIRY_CATEGORY_SCREEN = "Enquiry Category Screen";
        public static final String MEMBERSHIP_PLAN_SCREEN = "Select Membership Plan Screen";
        public static final String ALAKART_PURCHASE_SCREEN = "Alakart Purchase Screen";
        public static final String CHAT_SCREEN = "Chat Screen";
        public static final String CHANGE_PASSWORD_SCREEN = "Change Password Screen";
        public static final String CUSTOMISED_PROFILE_SCREEN = "Customised Profile Screen";
        public static final String EXPERIENCE_SCREEN = "Experience Screen";
        public static final String CONTACT_SCREEN = "Contact Screen";
        public static final String FEEDBACK_EDIT_SCREEN = "Feedback Edit Screen";
        public static final String FEEDBACK_SAVE_DRAFT_SCREEN = "Feedback Save Draft Screen";
        public static final String FEEDBACK_SUBMITTED_SCREEN = "Feedback Submitted Screen";
        public static final String FEEDBACK_SUBMITTED_DETAILS_SCREEN = "Feedback Submitted Details Screen";
        public static final String FEEDBACK_PENDING_SCREEN = "Feedback Pending Screen";
        public static final String FEEDBACK_REQUEST_RETURN_SCREEN = "Feedback Request Return Screen";
        public static final String BILLING_DETAILS_SCREEN = "Billing Details Screen";
        public static final String IDEA_BOOK_SCREEN = "Idea Book Screen";
        public static final String ALBUM_SELECT_SCREEN = "Album Select Screen";
        public static final String IMAGE_sELECT_SCREEN = "Image Select Screen";
        public static final String IMAGE_DETAILS_SCREEN = "Image Details Screen";
        public static final String ENQUIRY_MESSAGE_SCREEN = "Enquiry Message Screen";
        public static final String INVITE_CONTACT_SCREEN = "Invite Contact Screen";
        public static final String CREATE_PAGE_SCREEN = "Create Page Screen";
        public static final String ENQUIRY_FILTER_SCREEN = "Enquiry Filter Screen";
    }

    /**
     * This class is an inner (non-static) class, unlike most of its siblings. Its fields are still
     * reachable as Constants.Code.CONTACT because constant variables are allowed in inner classes.
     * Before Java 16, adding a static field that is not a compile-time constant here would not
     * compile. The three values are distinct, so a caller can tell them apart in one switch.
     */
    public class Code {
        public static final int CONTACT = 991;
        public static final int FILE = 992;
        public static final int CCAVENUE = 999;
    }

    /**
     * The values contain spaces and capitals, and any String comparison against them must match
     * exactly, including case.
     */
    public class FeedbackStatus {
        public static final String Meeting_Happened = "Meeting Happened";
        public static final String Meeting_Not_Happened = "Meeting Not Happened";
    }

    /**
     * These are three distinct feedback states written in capitalised form. Code that compares
     * text against them with equals() treats "submitted" and "Submitted" as different.
     */
    public class Feedback {
        public final static String SUBMITTED = "Submitted";
        public final static String PENDING = "Pending";
        public final static String DRAFT = "Draft";
    }

    /**
     * The lead states are lowercase strings, unlike the capitalised Feedback values above. Keep
     * them lowercase when comparing.
     */
    public class Lead {
        public final static String NEW = "new";
        /**
         * The name says purchased but the stored text is "view". Code that compares against
         * PURCHASED is matching the string "view".
         */
        public final static String PURCHASED = "view";
        public final static String IGNORE = "ignore";
    }



    /**
     * Every path except PAYU_HASH_URL is relative and starts with BASE_PATH. API_BASE_URL has no
     * trailing slash and BASE_PATH starts with one, so joining the two gives exactly one slash
     * between host and path.
     */
    public static class Api {
        // APIs URL
        public static final String API_BASE_URL = "https://www.portal.example";
        /**
         * BASE_PATH is private, so other classes only see the finished paths. It both starts and
         * ends with a slash, so each suffix below must not begin with one. For example, BASE_PATH
         * + "login" gives "/api/v4/login", while a suffix "/login" would give "/api/v4//login".
         * Because the joined values are constants, changing this prefix means recompiling every
         * class that uses them.
         */
        private static final String BASE_PATH = "/api/v4/";

        public static final String LOGIN_OTP = BASE_PATH + "loginmobileotp";
        public static final String REGISTER_OTP = BASE_PATH + "registermobileotp";
        public static final String SEND_VERIFICATION = BASE_PATH + "sendVerification";
        public static final String SEND_OTP_CHANGE = BASE_PATH + "sendOtpChange";
        public static final String CHECK_PROFILE = BASE_PATH + "checktoken";
        public static final String LOGIN = BASE_PATH + "login";
        public static final String REGISTER = BASE_PATH + "register";
        public static final String LOGOUT = BASE_PATH + "logout";
        public static final String FORGOT_PASSWORD = BASE_PATH + "forget";
        public static final String VALIDATE_OTP_FORGOT_PASSWORD = BASE_PATH + "validateforgetopt";
        public static final String RESET_PASSWORD = BASE_PATH + "setpassword";
        public static final String DASHBOARD = BASE_PATH + "dashboard";
        public static final String PERSONAL_INFO = BASE_PATH + "getProfile";
        public static final String SAVE_PERSONAL_INFO = BASE_PATH + "saveProfile";
        /**
         * Brace segments such as {Id} are left unfilled here and must be replaced before a request
         * is sent. The names vary between constants ({Id}, {id}, {projectId}, {imageId}, {vId}),
         * so whatever fills them must use the exact spelling and case of each path.
         */
        public static final String PAGE_UPDATE_DATA = BASE_PATH + "expert/pages/edit/{Id}";
        public static final String PROFILE_IMAGE = BASE_PATH + "profile_image";
        public static final String ADDRESS = BASE_PATH + "getAddress";
        public static final String SAVE_ADDRESS = BASE_PATH + "saveaddress";
        public static final String DELETE_ADDRESS = BASE_PATH + "deleteaddress";
        public static final String EXPERIENCE = BASE_PATH + "getProfileExp";
        public static final String LEAD_LIST = BASE_PATH + "getLeads";
        public static final String ENQUIRY_CATEGORY_LIST = BASE_PATH + "enquiryCategoryListing";
        public static final String ENQUIRY_ADD_TO_SHORTLIST = BASE_PATH + "enquiryaddToSortList";
        public static final String GET_ENQUIRY_MESSAGE_DATA = BASE_PATH + "enquiryMessagebox";
        public static final String SEND_ENQUIRY_MESSAGE= BASE_PATH + "sendenquiryMessage";
        public static final String SAVE_EXPERIENCE = BASE_PATH + "saveProfileExp";
        public static final String ENQUIRIES_LIST = BASE_PATH + "enquiries";
        public static final String VIEW_LEAD = BASE_PATH + "view_lead";
        public static final String PINCODE_DATA = BASE_PATH + "PincodesApi";
        public static final String STATES = BASE_PATH + "StatesApi";
        public static final String CITIES = BASE_PATH + "CitiesApi";
        public static final String DELETE_ENQUIRY_CATEGORY = BASE_PATH + "destroyEnquiryCategory";
        public static final String ENQUIRY_CATEGORY_ADD_EDIT = BASE_PATH + "enquiryCategoryaddedit";
        public static final String MESSAGES = BASE_PATH + "expert/messages";
        public static final String MESSAGE_SENT = BASE_PATH + "expert/messages/sent/{Id}";
        public static final String MESSAGE_DETAILS = BASE_PATH + "expert/messages_detail";
        public static final String DELETE_MESSAGES = BASE_PATH + "expert/deleteMessages";
        public static final String POST_EXP_MEM_GST_OFFER = BASE_PATH + "postExpMemGstOffer";
        public static final String CURRENT_PLAN = BASE_PATH + "current_plan";
        public static final String UPGRADE_MEM_GST_OFFER = BASE_PATH + "UpgradeMemGstOffer";
        public static final String UPGRADE_MEM_ORDER_SUMMARY = BASE_PATH + "UpgradeMemOrderSummury";
        public static final String UPGRADE_MEMBERSHIP = BASE_PATH + "upgrade_membership";
        public static final String UPGRADE_MEMBERSHIP_SUCCESS = BASE_PATH + "upgradepayuSuccess";
        public static final String UPGRADE_MEMBERSHIP_FAILED = BASE_PATH + "upgradepayuFail";
        public static final String PURCHASE_MEMBERSHIP_SUCCESS = BASE_PATH + "memberpayuSuccess";
        public static final String PURCHASE_MEMBERSHIP_FAILED = BASE_PATH + "memberpayuFail";
        public static final String ALAKART_GST_OFFER = BASE_PATH + "alakart_gst_offer";
        public static final String PURCHASE_ALAKART = BASE_PATH + "purchase_alakart";
        public static final String PAYMENT_METHOD = BASE_PATH + "payment_methods";
        public static final String PURCHASE_ALAKART_SUCCESS = BASE_PATH + "alakartpayuSuccess";
        public static final String PURCHASE_ALAKART_FAILED = BASE_PATH + "alakartpayuFail";
        public static final String PURCHASE_MEMBERSHIP = BASE_PATH + "purchase_membership";
        public static final String LEAD_PREFERENCES = BASE_PATH + "getLeadPrefrence";
        public static final String SAVE_LEAD_PREFERENCES = BASE_PATH + "saveLeadPrefrence";
        public static final String LEAD_BRIEF = BASE_PATH + "lead_brief";
        public static final String ALAKART = BASE_PATH + "alakart";
        public static final String LEAD_FEEDBACK = BASE_PATH + "lead_feedback";
        public static final String REQUESTREFUND = BASE_PATH + "requestrefund";
        /**
         * This path ends in an {Id} segment that has to be filled with the lead to act on.
         */
        public static final String LEAD_IGNORE = BASE_PATH + "lead_ignore/{Id}";
        public static final String MEMBERSHIP_PLANS = BASE_PATH + "getExpMembership";
        public static final String SAVE_MEMBERSHIP_PLANS = BASE_PATH + "postExpMembership";
        public static final String CHANGE_PASSWORD = BASE_PATH + "changePassword";
        public static final String DOWNLOAD_INVOICE = BASE_PATH + "invoice_gen";
        // CCAvenue URLS
        public static final String CCAVENUE_CANCELLED = BASE_PATH + "cc_avenue_cancel";
        //Get Feedback API
        public static final String GETFEEDBACK = BASE_PATH + "getFeedback";
        public static final String CHECK_LEAD = BASE_PATH + "check_lead";
        //Requested Refund
        public static final String GETREFUND = BASE_PATH + "getRefund";
        //Save Feedback
        public static final String SAVEFEEDBACK = BASE_PATH + "saveFeedback";
        //Feedback
        public static final String FEEDBACK = BASE_PATH + "Feedback";
        //Feedback Dropdown
        public static final String FEEDBACKD_DROPDOWN = BASE_PATH + "feedbackd_dropdown";
        //get Payu Money Cancel service
        public static final String PAYU_CANCELLED = BASE_PATH + "payumoney_cancel";
        public static final String SEND_ELITE_PROPOSAL = BASE_PATH + "send_elite_proposal";
        public static final String GET_ELIET_PROPOSOL = BASE_PATH + "elite_proposal";
        public static final String STORIES = BASE_PATH + "stories";
        public static final String REVIEWS_ACHIEVEMENTS = BASE_PATH + "getProfileAchivment";
        public static final String PAGES = BASE_PATH + "expert/pages";
        public static final String REVIEW_INVITE = BASE_PATH + "reviews/invite";
        public static final String PAGE_UPDATE = BASE_PATH + "expert/pages/update/{Id}";
        public static final String TERMS = BASE_PATH + "getTermsProfile";
        public static final String SAVE_TERMS = BASE_PATH + "saveTermsProfile";
        public static final String PRIVACY_SETTINGS = BASE_PATH + "getPrivacySetting";
        public static final String SAVE_PRIVACY_SETTINGS = BASE_PATH + "savePrivacySetting";
        //Project
        public static final String NEW_PROJECT = BASE_PATH + "getNewProject";
        public static final String CREATE_PROJECT = BASE_PATH + "postNewProject";
        public static final String PROJECT_LIST = BASE_PATH + "ProjectList";
        public static final String PROJECT_DETAILS = BASE_PATH + "Project";
        /**
         * This path uses {projectId}, not {Id}, as its placeholder name.
         */
        public static final String UPDATE_PROJECT = BASE_PATH + "ProjectUpdate/{projectId}";
        public static final String UPLOAD_PROJECT_IMAGE = BASE_PATH + "postImageProject";
        public static final String UPLOAD_PROJECT_VIDEO = BASE_PATH + "postVideoProject";
        // IdeaBook
        public static final String IDEA_BOOK = BASE_PATH + "getIdeabook";
        public static final String DELETE_IDEABOOK = BASE_PATH + "deleteIdeabook";
        public static final String DELETE_IDEABOOK_IMAGE = BASE_PATH + "deleteIdeabookImageById";
        public static final String DELETE_PROJECT_IMAGE = BASE_PATH + "deleteProjectImages";
        public static final String CUSTOMIZED_PROFILE_URL = BASE_PATH + "getCustomizedProfile";
        public static final String CHECK_PROFILE_URL = BASE_PATH + "checkProfileUrl";
        public static final String SAVE_PROFILE_URL = BASE_PATH + "saveCustomizedProfile";
        public static final String IDEA_BOOK_BY_ID = BASE_PATH + "getIdeabookById";
        /**
         * This path has two placeholders, {projectId} and {imageId}, and both must be filled. The
         * text after BASE_PATH is "Project/{projectId}/Image/{imageId}".
         */
        public static final String PROJECT_IMAGE_DETAILS = BASE_PATH + "Project/{projectId}/Image/{imageId}";
        public static final String UPDATE_IMAGE_DETAILS = BASE_PATH + "Project/{projectId}/ImageUpdate/{imageId}";
        public static final String DELETE_PROJECT = BASE_PATH + "deleteProject";
        public static final String HIDE_PROJECT = BASE_PATH + "project_hide_tag/{projectId}";
        /**
         * This path has two placeholders, {projectId} and {vId}, with a fixed "destroy" segment
         * after them.
         */
        public static final String DELETE_PROJECT_VIDEO = BASE_PATH + "project/{projectId}/videos/{vId}/destroy";
        /**
         * This is the one value in Api that is already absolute. It joins API_BASE_URL with a
         * literal "/api/v4/" rather than BASE_PATH, so it must not be prefixed with the host
         * again. It also does not follow later changes to BASE_PATH.
         */
        public static final String PAYU_HASH_URL = API_BASE_URL + "/api/v4/payuToken";
        public static final String GET_REGISTER_EXPERT = BASE_PATH + "getRegisterExpert";
        public static final String REGISTER_FORM = BASE_PATH + "postRegisterExpert";
        public static final String DELETE_PROFILE_IMAGE = BASE_PATH + "delete_profile_image";
        public static final String GET_LEADS_TEMP = BASE_PATH + "getLeadsTemp";
        public static final String GET_LEADS_TEMPMISSED = BASE_PATH + "getLeadsTempMissed";
        public static final String UPDATE_MOBILE = BASE_PATH + "updatemobile";
        public static final String SHORTLIST_LIST_DETAIL = BASE_PATH + "lead/shortlist-list-detail";
        public static final String ADD_SHORTLIST = BASE_PATH + "lead/add-shortlist";
        public static final String shortlist_lead_list_detail = BASE_PATH + "lead/shortlist-lead-list-detail";
        public static final String ADDLEAD_TO_SHORTLIST = BASE_PATH + "lead/add-lead-to-shortlist";
        public static final String MOVELEAD_TO_SHORTLIST = BASE_PATH + "lead/move-leads-to-other-shortlist";
        public static final String REMOVE_SHORTLISTS = BASE_PATH + "lead/remove-shortlists";
        public static final String REMOVE_LEADSHORTLISTS = BASE_PATH + "lead/remove-leads-from-shortlist";
        /**
         * The placeholder here is lowercase {id}, unlike the {Id} used by other paths.
         */
        public static final String EditLEAD_TO_SHORTLIST = BASE_PATH + "lead/update-shortlist/{id}";

        /**
         * Like the other paths, this gives "/api/v4/saveProfileExpAchivment" once joined with
         * BASE_PATH, and the spelling must match the server route exactly.
         */
        public static final String SAVE_REVIEWS_ACHIEVEMENTS = BASE_PATH + "saveProfileExpAchivment";
        public static final String LEADLOG_HISTORY = BASE_PATH + "leadlog_history";
        public static final String PHOTO_REVIEW = BASE_PATH + "reviews/photo";
        public static final String PROFILE_COMPLETE = BASE_PATH + "getProfileComplete";
        public static final String POST_EXP_MEM_ORDER_SUMMARY = BASE_PATH + "postExpMemOrderSummury";
        public static final String ORDER_HISTORY = BASE_PATH + "order_history";
        public static final String REPAYEXPMEMBERSHIP = BASE_PATH + "repayExpMembership";
        public static final String ORDER_DETAILS = BASE_PATH + "order_details";
        public static final String BRAND = BASE_PATH + "brands";
        public static final String ALAKART_ORDER_SUMMURY = BASE_PATH + "alakart_order_summury";
        public static final String INVITE_REGISTER_CONTACT = BASE_PATH + "invite_register_contact";
        public static final String INVITE_REVIEW_CONTACT = BASE_PATH + "invite_review_contact";
        public static final String FB_REGISTER_INVITE = BASE_PATH + "fb-registration-invite";
        public static final String GOOGLE_REGISTER_INVITE = BASE_PATH + "fb-registration-invite";
        public static final String REGISTER_INVITE = BASE_PATH + "registration-invite";
        public static final String INVITATION_REGISTRATION_LIST = BASE_PATH + "registration-invitations";

        public static final String REVIEW_REPLY = BASE_PATH + "reviews/post_reply";
        public static final String FB_REVIEW_INVITE = BASE_PATH + "reviews/fb-invite";
        public static final String GOOGLE_REVIEW_INVITE = BASE_PATH + "reviews/invite";
        public static final String INVITATION_REVIEW_LIST = BASE_PATH + "reviews/invitations";
        public static final String PROFILE_REVIEW = BASE_PATH + "reviews/profile";

    }

    /**
     * These are payment method identifiers stored as exact lowercase strings with underscores.
     * Comparisons must use the spelling exactly as written, "cc_avanue" included.
     */
    public static class Payment {
        public static final String CCAVENUE = "cc_avanue";
        public static final String PAYUMONEY = "payu_money";
        public static final String ZERO = "zero_checkout";
    }

    /**
     * These are plan lengths counted in days: 180 for six months and 365 for a year.
     */
    public static class PlanDays {
        public static final int SIX_MONTHS = 180;
        public static final int YEARS = 365;
    }

    /**
     * These are three distinct login-method codes, 0, 1 and 2, which a single int can hold and a
     * switch can select between.
     */
    public static class Login {
        public static final int EMAIL = 0;
        public static final int MOBILE = 1;
        public static final int SOCIAL = 2;
    }

    /**
     * This is also an inner class. Its two codes are 0 and 1 and stay readable as
     * Constants.PurchaseCode.ALAKART because they are constant variables.
     */
    public class PurchaseCode {
        public static final int ALAKART = 0;
        public static final int MEMBERSHIP = 1;
    }

    /**
     * NO is 2, not 0, so a check that treats 0 as failure will not match this constant. Compare
     * against YES or NO explicitly.
     */
    public static class Success {
        public static final int YES = 1;
        public static final int NO = 2;
    }

    /**
     * Paging starts at offset 0 with 12 projects per page.
     */
    public static class Project {
        public static final int PROJECT_OFF_SET = 0;
        public static final int PROJECT_PER_PAGE = 12;
    }

    /**
     * These are the keys under which PreferenceManager stores values. Renaming a key's string
     * leaves values already saved under the old key unread. After such a rename, the getters
     * return their defaults ("", false or 0) until the value is written again.
     */
    public static class Preference {
        public static final String IS_LOGIN = "is_login";
        public static final String USER_NAME = "user_name";
        public static final String USER_IMAGE = "user_image";
        public static final String USER_EMAIL = "user_email";
        public static final String USER_PHONE_NUMBER = "user_phone_number";
        /**
         * The session token is stored under the plain key "token", not a "user_" prefixed key like
         * its neighbours.
         */
        public static final String USER_TOKEN = "token";
        public static final String FCM_REG_ID = "fcm_reg_id";
        public static final String USER_IMAGE_PATH = "user_image_path";
        public static final String PROFILE_COMPLETED = "profile_completed";
        public static final String IS_USER_IMAGE = "is_user_image";
        public static final String PLAN_PURCHASED = "plan_purchased";
        public static final String IS_PAYMENT = "is_payment";
        /**
         * This key uses mixed case, and SharedPreferences keys are case-sensitive, so "isexpert"
         * would be a different entry.
         */
        public static final String USER_ISEXPERT = "IsExpert";
        public static final String IS_VERIFIED = "is_verified";
        public static final String SKIP_VERIFY = "skip_verify";
    }

    public static class PayU {
        public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
        public static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";
        public static final String MERCHANT_SALT = "YOUR_MERCHANT_SALT";
        /**
         * Both result URLs are absolute and point to a host other than API_BASE_URL.
         */
        public static final String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
        public static final String FAILED_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
    }

    /**
     * These are six consecutive codes from 0 to 5, two for each tier. Each plan maps to a distinct
     * int with no gaps.
     */
    public static class MembershipPlans {
        public static final int BRONZE_1 = 0;
        public static final int BRONZE_2 = 1;
        public static final int SILVER_1 = 2;
        public static final int SILVER_2 = 3;
        public static final int GOLD_1 = 4;
        public static final int GOLD_2 = 5;
    }

    /**
     * SENT is 1 and RECEIVED is 0, so the direction flag needs only these two ints. USER_TYPE is a
     * separate text marker.
     */
    public static class Message {
        public static final String USER_TYPE = "user";
        public static final int SENT = 1;
        public static final int RECEIVED = 0;
    }

    /**
     * These are lowercase "yes" and "no" strings rather than booleans, so comparisons must match
     * the case exactly.
     */
    public static class CityLimit{
        public static final String YES = "yes";
        public static final String NO = "no";
    }
}
