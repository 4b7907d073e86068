package com.selrevan.roamto_selrevan;

/** @noinspection ALL */
public final class R {
    private R() {
    }

    public static final class color {
        public static int accent_orange = 2131034139;
        public static int accent_orange_dark = 2131034140;
        public static int background_dark = 2131034143;
        public static int background_light = 2131034146;
        public static int black = 2131034149;
        public static int error_red = 2131034219;
        public static int primary_blue = 2131034880;
        public static int primary_blue_dark = 2131034881;
        public static int primary_blue_light = 2131034882;
        public static int purple_200 = 2131034891;
        public static int purple_500 = 2131034892;
        public static int purple_700 = 2131034893;
        public static int success_green = 2131034900;
        public static int surface_dark = 2131034901;
        public static int surface_light = 2131034902;
        public static int teal_200 = 2131034909;
        public static int teal_700 = 2131034910;
        public static int text_hint = 2131034911;
        public static int text_primary = 2131034912;
        public static int text_primary_dark = 2131034913;
        public static int text_secondary = 2131034914;
        public static int text_secondary_dark = 2131034915;
        public static int warning_yellow = 2131034918;
        public static int white = 2131034919;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_arrow_back = 2131165339;
        public static int ic_camera = 2131165347;
        public static int ic_globe = 2131165350;
        public static int ic_launcher_background = 2131165352;
        public static int ic_launcher_foreground = 2131165353;
        public static int ic_place = 2131165361;
        public static int ic_place_background = 2131165362;
        public static int image_placeholder = 2131165364;
        public static int marker_blue = 2131165377;
        public static int marker_green = 2131165378;
        public static int marker_orange = 2131165379;
        public static int marker_red = 2131165380;
        public static int roamto_logo = 2131165442;
        public static int roamto_logo_small = 2131165443;
        public static int splash_background = 2131165444;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_global_map = 2131230782;
        public static int btnAddImage = 2131230824;
        public static int btnDelete = 2131230825;
        public static int btnEdit = 2131230826;
        public static int btnSavePlace = 2131230827;
        public static int etDate = 2131230911;
        public static int etDescription = 2131230912;
        public static int etLocation = 2131230913;
        public static int etNotes = 2131230914;
        public static int etTitle = 2131230915;
        public static int imageCard = 2131230960;
        public static int ivPlaceImage = 2131230970;
        public static int ivSelectedImage = 2131230971;
        public static int map = 2131230986;
        public static int notesSection = 2131231061;
        public static int rvPlaces = 2131231114;
        public static int toolbar = 2131231213;
        public static int tvAddress = 2131231228;
        public static int tvDate = 2131231229;
        public static int tvDescription = 2131231230;
        public static int tvNotes = 2131231231;
        public static int tvTitle = 2131231232;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_global_map = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_place_detail = 2131427358;
        public static int activity_splash = 2131427359;
        public static int item_place = 2131427378;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_place = 2131755035;
        public static int app_name = 2131755037;
        public static int date_hint = 2131755074;
        public static int delete = 2131755075;
        public static int description_hint = 2131755076;
        public static int edit = 2131755077;
        public static int google_maps_key = 2131755083;
        public static int location_hint = 2131755087;
        public static int title_hint = 2131755200;
        public static int update_place = 2131755201;

        private string() {
        }
    }

    public static final class style {
        public static int ButtonPrimary = 2131820831;
        public static int ButtonSecondary = 2131820832;
        public static int CardStyle = 2131820833;
        public static int EditTextStyle = 2131820837;
        public static int Theme_RoamTO_SELREVAN = 2131821176;
        public static int Theme_RoamTO_SELREVAN_Splash = 2131821177;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
