package com.landebex.hazratali;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int cycle_5 = 2130771992;
        public static int shake = 2130772000;

        private anim() {
        }
    }

    public static final class array {
        public static int array_akhlak = 2130903040;
        public static int array_amal = 2130903041;
        public static int array_dosti = 2130903042;
        public static int array_dua = 2130903043;
        public static int array_gunah = 2130903044;
        public static int array_kadvi_sachhai = 2130903045;
        public static int array_maa = 2130903046;
        public static int array_maal_va_duniya = 2130903047;
        public static int array_maut = 2130903048;
        public static int array_nasib = 2130903049;
        public static int array_nazar = 2130903050;
        public static int array_raza_e_ilahi = 2130903051;
        public static int array_rizk = 2130903052;
        public static int array_sabr = 2130903053;
        public static int array_vyaaj = 2130903054;
        public static int array_zaban = 2130903055;
        public static int farmaan = 2130903057;

        private array() {
        }
    }

    public static final class attr {
        public static int civ_border = 2130968751;
        public static int civ_border_color = 2130968752;
        public static int civ_border_width = 2130968753;
        public static int civ_shadow = 2130968754;
        public static int civ_shadow_color = 2130968755;
        public static int civ_shadow_radius = 2130968756;
        public static int fontS = 2130969014;
        public static int fonts = 2130969018;
        public static int matProg_barColor = 2130969205;
        public static int matProg_barSpinCycleTime = 2130969206;
        public static int matProg_barWidth = 2130969207;
        public static int matProg_circleRadius = 2130969208;
        public static int matProg_fillRadius = 2130969209;
        public static int matProg_linearProgress = 2130969210;
        public static int matProg_progressIndeterminate = 2130969211;
        public static int matProg_rimColor = 2130969212;
        public static int matProg_rimWidth = 2130969213;
        public static int matProg_spinSpeed = 2130969214;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_transparent = 2131099682;
        public static int card_bg = 2131099697;
        public static int colorAccent = 2131099703;
        public static int colorPrimary = 2131099704;
        public static int colorPrimaryDark = 2131099705;
        public static int grey = 2131099773;
        public static int hambergerColor = 2131099774;
        public static int quoteBg = 2131100254;
        public static int quotesText = 2131100255;
        public static int surprise = 2131100265;
        public static int toolbarGradientCenter = 2131100275;
        public static int toolbarGradientEnd = 2131100276;
        public static int toolbarGradientStart = 2131100277;
        public static int transparent = 2131100280;
        public static int white = 2131100283;

        private color() {
        }
    }

    public static final class drawable {
        public static int back = 2131230818;
        public static int bg_bottomsheet = 2131230819;
        public static int bg_normal = 2131230820;
        public static int black_tranparent_circle_bg = 2131230821;
        public static int chaeunwoo = 2131230830;
        public static int common_bg = 2131230831;
        public static int copy = 2131230851;
        public static int gift_new = 2131230940;
        public static int gold_dot = 2131230941;
        public static int ic_close = 2131230951;
        public static int ic_fast_forward = 2131230952;
        public static int ic_more = 2131230957;
        public static int ic_placeholder = 2131230962;
        public static int ic_play = 2131230963;
        public static int ic_play_bg = 2131230964;
        public static int ic_rewind = 2131230965;
        public static int ic_stat_t = 2131230966;
        public static int icon_splash = 2131230967;
        public static int jichangwook = 2131230968;
        public static int kimsoohyun = 2131230969;
        public static int leejongsuk = 2131230970;
        public static int leeminho = 2131230971;
        public static int leeseunggi = 2131230972;
        public static int menu = 2131230991;
        public static int parkseojoon = 2131231016;
        public static int quotes_bg = 2131231017;
        public static int quotes_detail_bg = 2131231018;
        public static int seoinguk = 2131231019;
        public static int seokangjoon = 2131231020;
        public static int shadow = 2131231021;
        public static int share = 2131231022;
        public static int share_bg = 2131231023;
        public static int surprise = 2131231024;
        public static int toolbar_bg = 2131231026;
        public static int unnamed = 2131231029;
        public static int wall = 2131231030;
        public static int yooseungho = 2131231031;

        private drawable() {
        }
    }

    public static final class font {
        public static int english_bold = 2131296256;
        public static int english_semi_bold = 2131296257;
        public static int gujarati_bold = 2131296258;
        public static int gujarati_semi_bold = 2131296259;
        public static int hindi_bold = 2131296260;
        public static int hindi_semibold = 2131296261;
        public static int metropolis_bold = 2131296262;
        public static int metropolis_medium = 2131296263;
        public static int metropolis_regular = 2131296264;
        public static int metropolis_semibold = 2131296265;

        private font() {
        }
    }

    public static final class id {
        public static int adView = 2131361860;
        public static int bDone = 2131361878;
        public static int clCenterIcon = 2131361908;
        public static int clController = 2131361909;
        public static int clMain = 2131361910;
        public static int clRoot = 2131361911;
        public static int clTop = 2131361912;
        public static int constraintLayout = 2131361921;
        public static int container_body = 2131361924;
        public static int container_toolbar = 2131361925;
        public static int cv = 2131361935;
        public static int exo_duration = 2131361987;
        public static int exo_ffwd = 2131361991;
        public static int exo_play_pause = 2131362004;
        public static int exo_position = 2131362006;
        public static int exo_progress = 2131362008;
        public static int exo_rew = 2131362011;
        public static int ivBack = 2131362074;
        public static int ivBg = 2131362075;
        public static int ivClose = 2131362076;
        public static int ivCopy = 2131362077;
        public static int ivGift = 2131362078;
        public static int ivItem = 2131362079;
        public static int ivMore = 2131362080;
        public static int ivPlayBg = 2131362081;
        public static int ivShare = 2131362082;
        public static int ivStatus = 2131362083;
        public static int iv_background = 2131362084;
        public static int iv_icon = 2131362085;
        public static int iv_shadow = 2131362086;
        public static int layout_left_menu = 2131362091;
        public static int layout_right_menu = 2131362092;
        public static int llContainer = 2131362101;
        public static int llController = 2131362102;
        public static int llImage = 2131362103;
        public static int llOptions = 2131362104;
        public static int llTopHeader = 2131362105;
        public static int llVideo = 2131362106;
        public static int loadingView = 2131362107;
        public static int playerView = 2131362199;
        public static int progress = 2131362203;
        public static int radio1 = 2131362207;
        public static int radio2 = 2131362208;
        public static int radio3 = 2131362209;
        public static int rg = 2131362215;
        public static int rlText = 2131362220;
        public static int rlTop = 2131362221;
        public static int rvCategory = 2131362224;
        public static int rvFarmaanDetails = 2131362225;
        public static int rvStatus = 2131362226;
        public static int sv_left_menu = 2131362284;
        public static int sv_menu_holder = 2131362285;
        public static int sv_right_menu = 2131362286;
        public static int title_bar_left_menu = 2131362326;
        public static int title_bar_right_menu = 2131362327;
        public static int toolbar = 2131362330;
        public static int toolbar_title = 2131362331;
        public static int tvAbout = 2131362343;
        public static int tvAboutEmail = 2131362344;
        public static int tvCategory = 2131362345;
        public static int tvDownload = 2131362346;
        public static int tvDownloadAndShare = 2131362347;
        public static int tvFarmaan = 2131362348;
        public static int tvItem = 2131362349;
        public static int tv_title = 2131362350;
        public static int vDivider = 2131362356;
        public static int webView = 2131362364;

        private id() {
        }
    }

    public static final class layout {
        public static int about_fragment = 2131558428;
        public static int activity_media = 2131558429;
        public static int activity_web_view = 2131558430;
        public static int bottomsheet_media_options = 2131558432;
        public static int exoplayer_controller_layout = 2131558463;
        public static int farmaan_detail = 2131558464;
        public static int farmaan_detail_list_item = 2131558465;
        public static int farmaan_fragment = 2131558466;
        public static int farmaan_list_item = 2131558467;
        public static int fragment_navigation_drawer = 2131558468;
        public static int fragment_status = 2131558469;
        public static int home_reside_menu_activity = 2131558470;
        public static int language_popup = 2131558473;
        public static int loading_view = 2131558474;
        public static int residemenu_custom = 2131558536;
        public static int residemenu_custom_left_scrollview = 2131558537;
        public static int residemenu_custom_right_scrollview = 2131558538;
        public static int residemenu_item = 2131558539;
        public static int splash = 2131558545;
        public static int status_list_item = 2131558547;
        public static int toolbar = 2131558564;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_stat_t = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_message = 2131820571;
        public static int about_text = 2131820572;
        public static int admob_App_id = 2131820573;
        public static int admob_about_page_banner_id = 2131820574;
        public static int admob_first_page_ad_id = 2131820575;
        public static int admob_main_page_big_ad = 2131820576;
        public static int admob_second_page_ad_id = 2131820577;
        public static int admob_status_page_banner = 2131820578;
        public static int admob_status_page_interstitial = 2131820579;
        public static int app_name = 2131820581;
        public static int bismillah = 2131820583;
        public static int default_notification_channel_id = 2131820620;
        public static int default_web_client_id = 2131820622;
        public static int email = 2131820624;
        public static int firebase_database_url = 2131820700;
        public static int gcm_defaultSenderId = 2131820701;
        public static int google_api_key = 2131820702;
        public static int google_app_id = 2131820703;
        public static int google_crash_reporting_api_key = 2131820704;
        public static int google_storage_bucket = 2131820705;
        public static int ilm_ki_fazilat_value = 2131820708;
        public static int lbl_about = 2131820712;
        public static int lbl_akhlak = 2131820713;
        public static int lbl_amal = 2131820714;
        public static int lbl_bhasha = 2131820715;
        public static int lbl_bhasha_english = 2131820716;
        public static int lbl_bhasha_gujarati = 2131820717;
        public static int lbl_bhasha_hindi = 2131820718;
        public static int lbl_cancel = 2131820719;
        public static int lbl_change_language = 2131820720;
        public static int lbl_dosti = 2131820721;
        public static int lbl_download = 2131820722;
        public static int lbl_download_share = 2131820723;
        public static int lbl_dua = 2131820724;
        public static int lbl_farman = 2131820725;
        public static int lbl_farmane_ali = 2131820726;
        public static int lbl_gunah = 2131820727;
        public static int lbl_havaala = 2131820728;
        public static int lbl_ilmki_fazilat = 2131820729;
        public static int lbl_insta = 2131820730;
        public static int lbl_kadvi_schhai = 2131820731;
        public static int lbl_maa = 2131820732;
        public static int lbl_maal_va_duniya = 2131820733;
        public static int lbl_maut = 2131820734;
        public static int lbl_more_apps = 2131820735;
        public static int lbl_nasib = 2131820736;
        public static int lbl_nazar = 2131820737;
        public static int lbl_options = 2131820738;
        public static int lbl_privacy_policy = 2131820739;
        public static int lbl_raza_e_ilahi = 2131820740;
        public static int lbl_rizk = 2131820741;
        public static int lbl_sabr = 2131820742;
        public static int lbl_settings = 2131820743;
        public static int lbl_share_app = 2131820744;
        public static int lbl_status = 2131820745;
        public static int lbl_status_downloaded = 2131820746;
        public static int lbl_surprise = 2131820747;
        public static int lbl_vyaaj = 2131820748;
        public static int lbl_y_tube = 2131820749;
        public static int lbl_zaban = 2131820750;
        public static int message_alert_notification_message = 2131820796;
        public static int message_api_error = 2131820797;
        public static int message_download_started = 2131820798;
        public static int message_storage_permission = 2131820799;
        public static int nointernet = 2131820840;
        public static int project_id = 2131820857;
        public static int share_app = 2131820869;
        public static int share_apps_message = 2131820870;
        public static int share_using = 2131820871;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886088;
        public static int MyMaterialTheme = 2131886413;
        public static int MyMaterialTheme_Base = 2131886414;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131886617;
        public static int full_screen_dialog = 2131887144;

        private style() {
        }
    }

    public static final class styleable {
        public static int CircularImageView_civ_border = 0;
        public static int CircularImageView_civ_border_color = 1;
        public static int CircularImageView_civ_border_width = 2;
        public static int CircularImageView_civ_shadow = 3;
        public static int CircularImageView_civ_shadow_color = 4;
        public static int CircularImageView_civ_shadow_radius = 5;
        public static int ProgressWheel_matProg_barColor = 0;
        public static int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static int ProgressWheel_matProg_barWidth = 2;
        public static int ProgressWheel_matProg_circleRadius = 3;
        public static int ProgressWheel_matProg_fillRadius = 4;
        public static int ProgressWheel_matProg_linearProgress = 5;
        public static int ProgressWheel_matProg_progressIndeterminate = 6;
        public static int ProgressWheel_matProg_rimColor = 7;
        public static int ProgressWheel_matProg_rimWidth = 8;
        public static int ProgressWheel_matProg_spinSpeed = 9;
        public static int com_github_browep_customfonts_view_AutoCompleteTextView_fonts = 0;
        public static int com_github_browep_customfonts_view_FontableButton_fonts = 0;
        public static int com_github_browep_customfonts_view_FontableEditText_fonts = 0;
        public static int com_github_browep_customfonts_view_FontableSpinner_fonts = 0;
        public static int com_github_browep_customfonts_view_FontableTextView_fonts = 0;
        public static int[] CircularImageView = {2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756};
        public static int[] ProgressWheel = {2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214};
        public static int[] com_github_browep_customfonts_view_AutoCompleteTextView = {2130969018};
        public static int[] com_github_browep_customfonts_view_FontableButton = {2130969018};
        public static int[] com_github_browep_customfonts_view_FontableEditText = {2130969018};
        public static int[] com_github_browep_customfonts_view_FontableSpinner = {2130969018};
        public static int[] com_github_browep_customfonts_view_FontableTextView = {2130969018};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132017152;

        private xml() {
        }
    }
}
