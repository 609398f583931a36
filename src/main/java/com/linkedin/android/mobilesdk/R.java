package com.linkedin.android.mobilesdk;

public final class R {

    public static final class style {
        public static final int TextAppearance_Compat_Notification_Title=0x7f100134;
        public static final int TextAppearance_Compat_Notification=0x7f10012c;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f10012f;
        public static final int TextAppearance_Compat_Notification_Time=0x7f100132;
        public static final int TextAppearance_Compat_Notification_Info=0x7f10012d;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f100135;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f100133;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f10012e;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f100130;
        public static final int TextAppearance_Compat_Notification_Media=0x7f100131;
        public static final int Widget_Compat_NotificationActionText=0x7f1001af;
        public static final int Widget_Compat_NotificationActionContainer=0x7f1001ae;
    }


    public static final class string {
        public static final int status_bar_notification_info_overflow=0x7f0f034c;
        public static final int update_linkedin_app_title;
        public static final int update_linkedin_app_message;
        public static final int update_linkedin_app_cancel;
        public static final int update_linkedin_app_download;

        static {
            update_linkedin_app_title = 0x7f0f0399;
            update_linkedin_app_message = 0x7f0f0398;
            update_linkedin_app_cancel = 0x7f0f0396;
            update_linkedin_app_download = 0x7f0f0397;
        }
    }


    public static final class layout {
        public static final int notification_template_media=0x7f0c00f6;
        public static final int notification_template_big_media=0x7f0c00ef;
        public static final int notification_media_cancel_action=0x7f0c00ee;
        public static final int notification_template_big_media_custom=0x7f0c00f0;
        public static final int notification_template_media_custom=0x7f0c00f7;
        public static final int notification_template_part_chronometer=0x7f0c00f8;
        public static final int notification_action_tombstone=0x7f0c00ec;
        public static final int notification_template_custom_big=0x7f0c00f3;
        public static final int notification_action=0x7f0c00eb;
        public static final int notification_template_icon_group=0x7f0c00f4;
        public static final int notification_template_part_time=0x7f0c00f9;
        public static final int notification_media_action=0x7f0c00ed;
        public static final int notification_template_big_media_narrow_custom=0x7f0c00f2;
        public static final int notification_template_lines_media=0x7f0c00f5;
        public static final int notification_template_big_media_narrow=0x7f0c00f1;
    }


    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f0b0005;
        public static final int status_bar_notification_info_maxnum=0x7f0b0011;
    }


    public static final class id {
        public static final int line3=0x7f0a025a;
        public static final int normal=0x7f0a0283;
        public static final int notification_main_column=0x7f0a0285;
        public static final int text2=0x7f0a0353;
        public static final int chronometer=0x7f0a009a;
        public static final int right_icon=0x7f0a02f6;
        public static final int right_side=0x7f0a02f7;
        public static final int info=0x7f0a013f;
        public static final int line1=0x7f0a0259;
        public static final int action_text=0x7f0a0024;
        public static final int blocking=0x7f0a0045;
        public static final int status_bar_latest_event_content=0x7f0a0338;
        public static final int icon=0x7f0a0107;
        public static final int end_padder=0x7f0a00de;
        public static final int cancel_action=0x7f0a007c;
        public static final int action_container=0x7f0a0018;
        public static final int italic=0x7f0a01a5;
        public static final int title=0x7f0a03c1;
        public static final int notification_background=0x7f0a0284;
        public static final int text=0x7f0a0352;
        public static final int icon_group=0x7f0a0108;
        public static final int action0=0x7f0a000e;
        public static final int action_image=0x7f0a001e;
        public static final int media_actions=0x7f0a0275;
        public static final int notification_main_column_container=0x7f0a0286;
        public static final int forever=0x7f0a00f6;
        public static final int time=0x7f0a03bf;
        public static final int async=0x7f0a003c;
        public static final int action_divider=0x7f0a001b;
        public static final int actions=0x7f0a0025;
    }


    public static final class drawable {
        public static final int notification_icon_background=0x7f08018f;
        public static final int notification_tile_bg=0x7f080192;
        public static final int notification_template_icon_bg=0x7f080190;
        public static final int notify_panel_notification_icon_bg=0x7f080193;
        public static final int notification_bg_low_normal=0x7f08018b;
        public static final int notification_template_icon_low_bg=0x7f080191;
        public static final int notification_action_background=0x7f080187;
        public static final int notification_bg_low_pressed=0x7f08018c;
        public static final int notification_bg_normal=0x7f08018d;
        public static final int notification_bg=0x7f080189;
        public static final int notification_bg_low=0x7f08018a;
        public static final int notification_bg_normal_pressed=0x7f08018e;
        public static final int ic_launcher=0x7f0800f4;
    }


    public static final class dimen {
        public static final int compat_button_inset_vertical_material=0x7f070077;
        public static final int notification_big_circle_margin=0x7f0700e9;
        public static final int notification_top_pad_large_text=0x7f0700f5;
        public static final int notification_small_icon_size_as_large=0x7f0700f2;
        public static final int notification_top_pad=0x7f0700f4;
        public static final int notification_right_side_padding_top=0x7f0700f0;
        public static final int notification_media_narrow_margin=0x7f0700ee;
        public static final int compat_button_padding_vertical_material=0x7f070079;
        public static final int compat_button_padding_horizontal_material=0x7f070078;
        public static final int compat_button_inset_horizontal_material=0x7f070076;
        public static final int compat_control_corner_material=0x7f07007a;
        public static final int notification_action_text_size=0x7f0700e8;
        public static final int notification_small_icon_background_padding=0x7f0700f1;
        public static final int notification_large_icon_height=0x7f0700eb;
        public static final int notification_action_icon_size=0x7f0700e7;
        public static final int notification_subtext_size=0x7f0700f3;
        public static final int notification_main_column_padding_top=0x7f0700ed;
        public static final int notification_large_icon_width=0x7f0700ec;
        public static final int notification_right_icon_size=0x7f0700ef;
        public static final int notification_content_margin_start=0x7f0700ea;
    }


    public static final class color {
        public static final int notification_action_color_filter=0x7f0600c5;
        public static final int ripple_material_light=0x7f0600e9;
        public static final int notification_icon_bg_color=0x7f0600c6;
        public static final int notification_material_background_media_default_color=0x7f0600c7;
        public static final int secondary_text_default_material_dark=0x7f0600ea;
        public static final int secondary_text_default_material_light=0x7f0600eb;
        public static final int primary_text_default_material_dark=0x7f0600e0;
    }


    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f050000;
    }


    public static final class styleable {
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int[] FontFamilyFont = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontWeight
        };
        public static final int[] FontFamily = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery
        };
    }

    public static final class attr {
        public static final int font = 0x7f0400ed;
        public static final int fontProviderPackage = 0x7f0400f3;
        public static final int fontProviderFetchTimeout = 0x7f0400f2;
        public static final int fontProviderFetchStrategy = 0x7f0400f1;
        public static final int fontWeight = 0x7f0400f6;
        public static final int fontStyle = 0x7f0400f5;
        public static final int fontProviderCerts = 0x7f0400f0;
        public static final int fontProviderQuery = 0x7f0400f4;
        public static final int fontProviderAuthority = 0x7f0400ef;
    }
}
