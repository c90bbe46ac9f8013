package com.pelravik.lib;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ad_logo = 2131165303;

        private drawable() {}
    }

    public static final class id {
        public static int ad_advertiser = 2131230791;
        public static int ad_app_icon = 2131230792;
        public static int ad_body = 2131230793;
        public static int ad_call_to_action = 2131230794;
        public static int ad_choices_container = 2131230795;
        public static int ad_headline = 2131230796;
        public static int ad_media = 2131230797;
        public static int ad_options_view = 2131230798;
        public static int ad_soc = 2131230799;
        public static int ad_stars = 2131230800;
        public static int advertiser_textView = 2131230804;
        public static int body_text_view = 2131230828;
        public static int cta_button = 2131230902;
        public static int icon_image_view = 2131230986;
        public static int media_view_container = 2131231040;
        public static int native_outer_view = 2131231075;
        public static int textView = 2131231227;
        public static int title_text_view = 2131231241;

        public static int tp_ad_choices_container = 2131231247;
        public static int tp_layout_ad = 2131231303;
        public static int tp_ll_ad_choices = 2131231312;
        public static int tp_ll_nativebanner = 2131231315;
        public static int tp_mopub_native_main_image = 2131231317;

        public static int tp_native_ad_choice = 2131231318;
        public static int tp_native_cta_btn = 2131231319;
        public static int tp_native_icon_image = 2131231320;
        public static int tp_native_main_image = 2131231321;
        public static int tp_native_star = 2131231322;
        public static int tp_native_text = 2131231323;
        public static int tp_native_title = 2131231324;
        public static int tp_star_container = 2131231332;
        public static int tp_star_score = 2131231333;

        private id() {}
    }

    public static final class layout {
        public static int admob_ad_facebook = 2131427356;
        public static int admob_native_pad = 2131427358;
        public static int admob_native_phone = 2131427359;
        public static int admob_native_phone_game = 2131427360;
        public static int max_native_pad = 2131427409;
        public static int max_native_phone = 2131427410;
        /** layout id */
        public static int tp_native_ad_list_item = 2131427487;
        public static int tp_native_banner_ad_unit = 2131427488;
        public static int tp_native_ipad = 2131427492;
        public static int tp_native_phone = 2131427493;

        private layout() {}
    }
}
