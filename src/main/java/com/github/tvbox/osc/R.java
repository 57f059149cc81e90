package com.github.tvbox.osc;

public final class R {

    public static final class attr {
        public static int color_accent=0x7f030134;
        public static int color_common_accent_bg=0x7f030135;
        public static int color_common_bg=0x7f030136;
        public static int color_dialog_bg_center=0x7f030137;
        public static int color_dialog_bg_end=0x7f030138;
        public static int color_dialog_bg_side=0x7f030139;
        public static int color_dialog_bg_start=0x7f03013a;
        public static int color_text=0x7f03013b;
        public static int color_text_shadow=0x7f03013c;
        public static int color_text_sub=0x7f03013d;
        public static int color_theme=0x7f03013e;
        public static int color_theme_40=0x7f03013f;
        public static int color_theme_50=0x7f030140;
        public static int color_theme_60=0x7f030141;
        public static int color_theme_70=0x7f030142;
        public static int color_theme_80=0x7f030143;
        public static int color_theme_button_bg=0x7f030144;
        public static int columnWidth=0x7f030145;
        public static int enableAudioFocus=0x7f0301be;
        public static int endColor=0x7f0301c0;
        public static int focusOutEnd=0x7f030230;
        public static int focusOutFront=0x7f030231;
        public static int focusOutSideEnd=0x7f030232;
        public static int focusOutSideStart=0x7f030233;
        public static int fontPath=0x7f030236;
        public static int horizontalMargin=0x7f03025c;
        public static int horizontalSpacingWithMarginsTV=0x7f03025f;
        public static int isMemoryFocusTV=0x7f030280;
        public static int isMenuTV=0x7f030281;
        public static int looping=0x7f030319;
        public static int numberOfColumns=0x7f0303a2;
        public static int numberOfRows=0x7f0303a3;
        public static int optimizeLayoutTV=0x7f0303ad;
        public static int playerBackgroundColor=0x7f0303cd;
        public static int rowHeight=0x7f0303fb;
        public static int screenScaleType=0x7f0303fe;
        public static int selectedItemIsCenteredTV=0x7f030409;
        public static int selectedItemOffsetEndTV=0x7f03040a;
        public static int selectedItemOffsetStartTV=0x7f03040b;
        public static int startColor=0x7f030444;
        public static int textFieldStyle=0x7f0304bc;
        public static int topDelta=0x7f030505;
        public static int verticalMargin=0x7f03053a;
        public static int verticalSpacingWithMarginsTV=0x7f03053d;

        private attr() {}
    }
    public static final class color {
        public static int color_000000_10=0x7f050060;
        public static int color_000000_15=0x7f050061;
        public static int color_000000_20=0x7f050062;
        public static int color_000000_30=0x7f050063;
        public static int color_000000_40=0x7f050064;
        public static int color_000000_50=0x7f050065;
        public static int color_000000_60=0x7f050066;
        public static int color_000000_70=0x7f050067;
        public static int color_000000_80=0x7f050068;
        public static int color_000000_90=0x7f050069;
        public static int color_32364E=0x7f05006a;
        public static int color_32364E_40=0x7f05006b;
        public static int color_32364E_80=0x7f05006c;
        public static int color_3D3D3D=0x7f05006d;
        public static int color_3D3D3D_45=0x7f05006e;
        public static int color_6CFFFFFF=0x7f05006f;
        public static int color_FF000000=0x7f050070;
        public static int color_FFB6C1=0x7f050071;
        public static int color_FFFFFF=0x7f050072;
        public static int color_FFFFFF_10=0x7f050073;
        public static int color_FFFFFF_15=0x7f050074;
        public static int color_FFFFFF_20=0x7f050075;
        public static int color_FFFFFF_30=0x7f050076;
        public static int color_FFFFFF_40=0x7f050077;
        public static int color_FFFFFF_50=0x7f050078;
        public static int color_FFFFFF_60=0x7f050079;
        public static int color_FFFFFF_70=0x7f05007a;
        public static int color_FFFFFF_80=0x7f05007b;
        public static int color_FFFFFF_90=0x7f05007c;
        public static int color_accent=0x7f05007d;
        public static int color_common_accent_bg=0x7f05007e;
        public static int color_common_bg=0x7f05007f;
        public static int color_dialog_bg_center=0x7f050080;
        public static int color_dialog_bg_end=0x7f050081;
        public static int color_dialog_bg_side=0x7f050082;
        public static int color_dialog_bg_start=0x7f050083;
        public static int color_item_bg=0x7f050084;
        public static int color_live_menu_bg=0x7f050085;
        public static int color_text=0x7f050086;
        public static int color_text_shadow=0x7f050087;
        public static int color_text_sub=0x7f050088;
        public static int color_theme=0x7f050089;
        public static int color_theme_40=0x7f05008a;
        public static int color_theme_50=0x7f05008b;
        public static int color_theme_60=0x7f05008c;
        public static int color_theme_70=0x7f05008d;
        public static int color_theme_80=0x7f05008e;
        public static int color_theme_button_bg=0x7f05008f;
        public static int font_home_selector=0x7f0500e6;
        public static int transparent=0x7f05042b;

        private color() {}
    }
    public static final class dimen {
        public static int ts_10=0x7f06032d;
        public static int ts_12=0x7f06032e;
        public static int ts_14=0x7f06032f;
        public static int ts_15=0x7f060330;
        public static int ts_16=0x7f060331;
        public static int ts_18=0x7f060332;
        public static int ts_20=0x7f060333;
        public static int ts_22=0x7f060334;
        public static int ts_24=0x7f060335;
        public static int ts_26=0x7f060336;
        public static int ts_30=0x7f060337;
        public static int ts_34=0x7f060338;
        public static int ts_36=0x7f060339;
        public static int ts_40=0x7f06033a;
        public static int ts_50=0x7f06033b;
        public static int vs_0=0x7f06033c;
        public static int vs_1=0x7f06033d;
        public static int vs_10=0x7f06033e;
        public static int vs_100=0x7f06033f;
        public static int vs_1080=0x7f060340;
        public static int vs_10_=0x7f060341;
        public static int vs_110=0x7f060342;
        public static int vs_12=0x7f060343;
        public static int vs_120=0x7f060344;
        public static int vs_128=0x7f060345;
        public static int vs_14=0x7f060346;
        public static int vs_140=0x7f060347;
        public static int vs_15=0x7f060348;
        public static int vs_150=0x7f060349;
        public static int vs_160=0x7f06034a;
        public static int vs_180=0x7f06034b;
        public static int vs_190=0x7f06034c;
        public static int vs_2=0x7f06034d;
        public static int vs_20=0x7f06034e;
        public static int vs_200=0x7f06034f;
        public static int vs_20_=0x7f060350;
        public static int vs_214=0x7f060351;
        public static int vs_220=0x7f060352;
        public static int vs_225=0x7f060353;
        public static int vs_240=0x7f060354;
        public static int vs_25=0x7f060355;
        public static int vs_280=0x7f060356;
        public static int vs_3=0x7f060357;
        public static int vs_30=0x7f060358;
        public static int vs_300=0x7f060359;
        public static int vs_32=0x7f06035a;
        public static int vs_320=0x7f06035b;
        public static int vs_33=0x7f06035c;
        public static int vs_340=0x7f06035d;
        public static int vs_35=0x7f06035e;
        public static int vs_38=0x7f06035f;
        public static int vs_380=0x7f060360;
        public static int vs_4=0x7f060361;
        public static int vs_40=0x7f060362;
        public static int vs_400=0x7f060363;
        public static int vs_420=0x7f060364;
        public static int vs_440=0x7f060365;
        public static int vs_45=0x7f060366;
        public static int vs_460=0x7f060367;
        public static int vs_480=0x7f060368;
        public static int vs_4_=0x7f060369;
        public static int vs_5=0x7f06036a;
        public static int vs_50=0x7f06036b;
        public static int vs_530=0x7f06036c;
        public static int vs_55=0x7f06036d;
        public static int vs_6=0x7f06036e;
        public static int vs_60=0x7f06036f;
        public static int vs_600=0x7f060370;
        public static int vs_70=0x7f060371;
        public static int vs_720=0x7f060372;
        public static int vs_8=0x7f060373;
        public static int vs_80=0x7f060374;
        public static int vs_9=0x7f060375;
        public static int vs_90=0x7f060376;
        public static int vs_95=0x7f060377;
        public static int vs_960=0x7f060378;

        private dimen() {}
    }
    public static final class drawable {
        public static int app_banner=0x7f070079;
        public static int app_bg=0x7f07007a;
        public static int app_bg_color=0x7f07007b;
        public static int app_bg_green=0x7f07007c;
        public static int app_bg_red_ink=0x7f07007d;
        public static int app_icon=0x7f07007e;
        public static int bg_live=0x7f070081;
        public static int bg_player=0x7f070082;
        public static int bg_splash=0x7f070083;
        public static int box_controller_bottom_bg=0x7f070084;
        public static int box_controller_top_bg=0x7f070085;
        public static int button_detail_all=0x7f070090;
        public static int button_detail_collect=0x7f070091;
        public static int button_detail_preview=0x7f070092;
        public static int button_dialog_main=0x7f070093;
        public static int button_dialog_vod=0x7f070094;
        public static int button_home_select=0x7f070095;
        public static int button_home_sort_focus=0x7f070096;
        public static int channel_num_bg=0x7f070097;
        public static int hm_change=0x7f07009e;
        public static int hm_clean=0x7f07009f;
        public static int hm_fav=0x7f0700a0;
        public static int hm_folder=0x7f0700a1;
        public static int hm_history=0x7f0700a2;
        public static int hm_lan=0x7f0700a3;
        public static int hm_live=0x7f0700a4;
        public static int hm_mobile=0x7f0700a5;
        public static int hm_push=0x7f0700a6;
        public static int hm_search=0x7f0700a7;
        public static int hm_settings=0x7f0700a8;
        public static int hm_wifi=0x7f0700a9;
        public static int hm_wifi_no=0x7f0700aa;
        public static int ic_splash=0x7f0700c4;
        public static int icon_alist=0x7f0700c5;
        public static int icon_backspace=0x7f0700c6;
        public static int icon_box=0x7f0700c7;
        public static int icon_circle_node=0x7f0700c8;
        public static int icon_circle_plus=0x7f0700c9;
        public static int icon_copy=0x7f0700ca;
        public static int icon_delete=0x7f0700cb;
        public static int icon_drive=0x7f0700ce;
        public static int icon_empty=0x7f0700cf;
        public static int icon_error=0x7f0700d0;
        public static int icon_file=0x7f0700d1;
        public static int icon_film=0x7f0700d2;
        public static int icon_filter=0x7f0700d3;
        public static int icon_folder=0x7f0700d4;
        public static int icon_home=0x7f0700d5;
        public static int icon_img_placeholder=0x7f0700d6;
        public static int icon_live=0x7f0700d7;
        public static int icon_sdcard=0x7f0700d8;
        public static int icon_setting=0x7f0700d9;
        public static int icon_sort=0x7f0700da;
        public static int icon_trash_solid=0x7f0700db;
        public static int img_loading_placeholder=0x7f0700dc;
        public static int input_dialog_api_input=0x7f0700de;
        public static int input_search=0x7f0700df;
        public static int item_bg_selector_left=0x7f0700e0;
        public static int item_bg_selector_right=0x7f0700e1;
        public static int item_right_bg=0x7f0700e2;
        public static int play_brightness=0x7f070178;
        public static int play_ffwd=0x7f070179;
        public static int play_pause=0x7f07017a;
        public static int play_progress_horizontal=0x7f07017b;
        public static int play_progress_vertical=0x7f07017c;
        public static int play_rewind=0x7f07017d;
        public static int play_volume=0x7f07017e;
        public static int radio=0x7f07017f;
        public static int scrollviewleft=0x7f070180;
        public static int scrollviewright=0x7f070181;
        public static int selector_checkbox=0x7f070182;
        public static int set_hm=0x7f070183;
        public static int set_play=0x7f070184;
        public static int set_setting=0x7f070185;
        public static int shape_common_bg=0x7f070186;
        public static int shape_common_box=0x7f070187;
        public static int shape_description_dialog_bg_main=0x7f070188;
        public static int shape_description_scroll_bg=0x7f070189;
        public static int shape_description_url_bg=0x7f07018a;
        public static int shape_dialog_bg_main=0x7f07018b;
        public static int shape_dialog_filter_bg=0x7f07018c;
        public static int shape_edit_bg=0x7f07018d;
        public static int shape_live_bg_bottom=0x7f07018e;
        public static int shape_live_focus=0x7f07018f;
        public static int shape_live_select=0x7f070190;
        public static int shape_main_bg=0x7f070191;
        public static int shape_player_control_vod_seek=0x7f070192;
        public static int shape_player_control_vod_seek_thumb=0x7f070193;
        public static int shape_player_control_vod_seek_thumb_normal=0x7f070194;
        public static int shape_player_control_vod_seek_thumb_press=0x7f070195;
        public static int shape_player_tap=0x7f070196;
        public static int shape_search_checkall=0x7f070197;
        public static int shape_search_clearall=0x7f070198;
        public static int shape_setting_model_focus=0x7f070199;
        public static int shape_setting_sort_focus=0x7f07019a;
        public static int shape_source_flag_focus=0x7f07019b;
        public static int shape_source_flag_line=0x7f07019c;
        public static int shape_source_series_focus=0x7f07019d;
        public static int shape_speed_hint=0x7f07019e;
        public static int shape_thumb_bottom_name=0x7f07019f;
        public static int shape_thumb_lang=0x7f0701a0;
        public static int shape_thumb_note=0x7f0701a1;
        public static int shape_thumb_year=0x7f0701a2;
        public static int shape_user_delete=0x7f0701a3;
        public static int shape_user_focus=0x7f0701a4;
        public static int shape_user_home=0x7f0701a5;
        public static int shape_user_pause=0x7f0701a6;
        public static int shape_user_pause_r=0x7f0701a7;
        public static int shape_user_search=0x7f0701a8;
        public static int shape_vod_dialog_bg=0x7f0701a9;
        public static int subtitle_circle=0x7f0701aa;
        public static int v_ad=0x7f0701af;
        public static int v_aspect=0x7f0701b0;
        public static int v_audio=0x7f0701b1;
        public static int v_back=0x7f0701b2;
        public static int v_close=0x7f0701b3;
        public static int v_danmu_off=0x7f0701b4;
        public static int v_danmu_on=0x7f0701b5;
        public static int v_drag=0x7f0701b6;
        public static int v_ffwd=0x7f0701b7;
        public static int v_flow=0x7f0701b8;
        public static int v_fullscreen=0x7f0701b9;
        public static int v_lock=0x7f0701ba;
        public static int v_next=0x7f0701bb;
        public static int v_pause=0x7f0701bc;
        public static int v_play=0x7f0701bd;
        public static int v_prev=0x7f0701be;
        public static int v_replay=0x7f0701bf;
        public static int v_stop=0x7f0701c0;
        public static int v_subtitle=0x7f0701c1;
        public static int v_time=0x7f0701c2;
        public static int v_type=0x7f0701c3;
        public static int v_unlock=0x7f0701c4;
        public static int v_video=0x7f0701c5;

        private drawable() {}
    }
    public static final class font {
        public static int advent_pro_extralight=0x7f080000;

        private font() {}
    }
    public static final class id {
        public static int aboutView=0x7f090012;
        public static int accurateOnOff=0x7f090035;
        public static int autoSource=0x7f090062;
        public static int backupNow=0x7f090063;
        public static int backup_buttons=0x7f090064;
        public static int bottom_container=0x7f09006c;
        public static int brightness_progressbar=0x7f090071;
        public static int btnAddServer=0x7f090072;
        public static int btnBackup=0x7f090073;
        public static int btnCancel=0x7f090074;
        public static int btnConfirm=0x7f090075;
        public static int btnHome=0x7f090076;
        public static int btnRemoveServer=0x7f090077;
        public static int btnRemoveServerImg=0x7f090078;
        public static int btnRestore=0x7f090079;
        public static int btnSort=0x7f09007a;
        public static int cacheTime=0x7f09007c;
        public static int cacheTimeAdd=0x7f09007d;
        public static int cacheTimeDel=0x7f09007e;
        public static int checkAll=0x7f09008c;
        public static int cl_epg=0x7f090092;
        public static int cl_root=0x7f090093;
        public static int clearAll=0x7f090094;
        public static int clearCache=0x7f090095;
        public static int contentLayout=0x7f0900a3;
        public static int contentSv=0x7f0900a5;
        public static int contentTxt=0x7f0900a6;
        public static int contentUrl=0x7f0900a7;
        public static int copyUrl=0x7f0900ab;
        public static int curr_time=0x7f0900af;
        public static int custom=0x7f0900b1;
        public static int danmaku=0x7f0900b7;
        public static int decode=0x7f0900bc;
        public static int delDrive=0x7f0900bf;
        public static int delFrameLayout=0x7f0900c0;
        public static int deleteName=0x7f0900c1;
        public static int deleteUrl=0x7f0900c2;
        public static int details=0x7f0900ca;
        public static int dialog_bright=0x7f0900cb;
        public static int dialog_theme_root=0x7f0900cd;
        public static int dialog_volume=0x7f0900ce;
        public static int etInitPath=0x7f0900ee;
        public static int etName=0x7f0900ef;
        public static int etPassword=0x7f0900f0;
        public static int etSearch=0x7f0900f1;
        public static int etUrl=0x7f0900f2;
        public static int etUsername=0x7f0900f3;
        public static int filterName=0x7f0900fc;
        public static int filterRoot=0x7f0900fd;
        public static int filterValue=0x7f0900fe;
        public static int flow_close=0x7f090109;
        public static int flow_drag=0x7f09010a;
        public static int flow_fullscreen=0x7f09010b;
        public static int hm_drive=0x7f09011c;
        public static int hm_fav=0x7f09011d;
        public static int hm_history=0x7f09011e;
        public static int hm_live=0x7f09011f;
        public static int hm_push=0x7f090120;
        public static int hm_search=0x7f090121;
        public static int hm_settings=0x7f090122;
        public static int imageView=0x7f09012d;
        public static int imgConfig=0x7f09012e;
        public static int imgItem=0x7f09012f;
        public static int input=0x7f090134;
        public static int inputApiName=0x7f090135;
        public static int inputSourceUrl=0x7f090136;
        public static int inputSubmit=0x7f090137;
        public static int input_epg=0x7f090138;
        public static int input_live=0x7f090139;
        public static int input_live_name=0x7f09013a;
        public static int ivQRCode=0x7f090140;
        public static int ivThumb=0x7f090141;
        public static int iv_arrow=0x7f090143;
        public static int iv_arrow2=0x7f090144;
        public static int iv_danmu=0x7f090145;
        public static int keyBoardRoot=0x7f090149;
        public static int keyName=0x7f09014a;
        public static int leftBtn=0x7f09014e;
        public static int list=0x7f090154;
        public static int live_root=0x7f090157;
        public static int llAbout=0x7f090158;
        public static int llAd=0x7f090159;
        public static int llApi=0x7f09015a;
        public static int llApiAdd=0x7f09015b;
        public static int llApiUpload=0x7f09015c;
        public static int llAutoChangeSource=0x7f09015d;
        public static int llAutoSource=0x7f09015e;
        public static int llBackup=0x7f09015f;
        public static int llBlank=0x7f090160;
        public static int llCacheTime=0x7f090161;
        public static int llDanmu=0x7f090162;
        public static int llDebug=0x7f090163;
        public static int llDecode=0x7f090164;
        public static int llDns=0x7f090165;
        public static int llEpg=0x7f090166;
        public static int llExoTunnel=0x7f090167;
        public static int llFastSearchView=0x7f090168;
        public static int llHis=0x7f090169;
        public static int llHomeApi=0x7f09016a;
        public static int llHomeModel=0x7f09016b;
        public static int llHomeNum=0x7f09016c;
        public static int llHomeRec=0x7f09016d;
        public static int llHomeSettings=0x7f09016e;
        public static int llHomeShow=0x7f09016f;
        public static int llHot=0x7f090170;
        public static int llIjkCache=0x7f090171;
        public static int llLayout=0x7f090172;
        public static int llLive=0x7f090173;
        public static int llLocale=0x7f090174;
        public static int llPlay=0x7f090175;
        public static int llPlayTimeout=0x7f090176;
        public static int llPlayerSettings=0x7f090177;
        public static int llPreloadQuantity=0x7f090178;
        public static int llRender=0x7f090179;
        public static int llScale=0x7f09017a;
        public static int llSearchThread=0x7f09017b;
        public static int llSearchView=0x7f09017c;
        public static int llSystemSettings=0x7f09017d;
        public static int llTheme=0x7f09017e;
        public static int llWebDavBackup=0x7f09017f;
        public static int llWord=0x7f090180;
        public static int llWp=0x7f090181;
        public static int llWpRecovery=0x7f090182;
        public static int ll_danmu=0x7f090183;
        public static int ll_line1=0x7f090184;
        public static int ll_line2=0x7f090185;
        public static int ll_line3=0x7f090186;
        public static int ll_pause=0x7f090187;
        public static int ll_seekbar=0x7f090188;
        public static int ll_subtitle_delay=0x7f090189;
        public static int ll_subtitle_mode=0x7f09018a;
        public static int ll_subtitle_size=0x7f09018b;
        public static int ll_time=0x7f09018c;
        public static int ll_time_end=0x7f09018d;
        public static int load_more_load_end_view=0x7f09018e;
        public static int load_more_load_fail_view=0x7f09018f;
        public static int load_more_loading_view=0x7f090190;
        public static int loadingBar=0x7f090191;
        public static int loadingMsg=0x7f090192;
        public static int loading_progress=0x7f090193;
        public static int loading_text=0x7f090194;
        public static int mChannelGridView=0x7f090196;
        public static int mDivLeft=0x7f090197;
        public static int mDivRight=0x7f090198;
        public static int mEmptyPlaylist=0x7f090199;
        public static int mEpgDateGridView=0x7f09019a;
        public static int mEpgInfoGridView=0x7f09019b;
        public static int mFilterKv=0x7f09019c;
        public static int mGridView=0x7f09019d;
        public static int mGridViewCategory=0x7f09019e;
        public static int mGridViewFilter=0x7f09019f;
        public static int mGridViewFlag=0x7f0901a0;
        public static int mGridViewHis=0x7f0901a1;
        public static int mGridViewHot=0x7f0901a2;
        public static int mGridViewWord=0x7f0901a3;
        public static int mGridViewWordFenci=0x7f0901a4;
        public static int mGroupEPG=0x7f0901a5;
        public static int mGroupGridView=0x7f0901a6;
        public static int mItemLayout=0x7f0901a7;
        public static int mLayout=0x7f0901a8;
        public static int mRecyclerView=0x7f0901a9;
        public static int mSearchTitle=0x7f0901aa;
        public static int mSeriesGroupView=0x7f0901ab;
        public static int mSettingGroupView=0x7f0901ac;
        public static int mSettingItemView=0x7f0901ad;
        public static int mSortLayout=0x7f0901ae;
        public static int mVideoView=0x7f0901af;
        public static int mViewPager=0x7f0901b0;
        public static int onOff=0x7f090207;
        public static int oneSearchSource=0x7f090208;
        public static int parse_root=0x7f090221;
        public static int playTimeout=0x7f090228;
        public static int playTimeoutAdd=0x7f090229;
        public static int playTimeoutDel=0x7f09022a;
        public static int play_ad=0x7f09022b;
        public static int play_audio=0x7f09022c;
        public static int play_change_source=0x7f09022d;
        public static int play_codec=0x7f09022e;
        public static int play_flow=0x7f09022f;
        public static int play_list=0x7f090230;
        public static int play_load_error=0x7f090231;
        public static int play_load_tip=0x7f090232;
        public static int play_loading=0x7f090233;
        public static int play_next=0x7f090234;
        public static int play_pause=0x7f090235;
        public static int play_pauseImg=0x7f090236;
        public static int play_player=0x7f090237;
        public static int play_player_txt=0x7f090238;
        public static int play_prev=0x7f090239;
        public static int play_retry=0x7f09023a;
        public static int play_scale=0x7f09023b;
        public static int play_scale_img=0x7f09023c;
        public static int play_scale_txt=0x7f09023d;
        public static int play_speed=0x7f09023e;
        public static int play_speed_img=0x7f09023f;
        public static int play_speed_txt=0x7f090240;
        public static int play_subtitle=0x7f090241;
        public static int play_time_end=0x7f090242;
        public static int play_time_start=0x7f090243;
        public static int play_time_step=0x7f090244;
        public static int play_video=0x7f090245;
        public static int player=0x7f090246;
        public static int preloadOnOff=0x7f09024a;
        public static int preloadQuantity=0x7f09024b;
        public static int preloadQuantityAdd=0x7f09024c;
        public static int preloadQuantityDel=0x7f09024d;
        public static int previewPlayer=0x7f09024f;
        public static int previewPlayerBlock=0x7f090250;
        public static int previewPlayerPlace=0x7f090251;
        public static int pushLocal=0x7f090254;
        public static int redLine=0x7f090259;
        public static int remoteRoot=0x7f09025a;
        public static int restart=0x7f09025c;
        public static int restore_tip=0x7f09025d;
        public static int rightBtn=0x7f090260;
        public static int root=0x7f090264;
        public static int rootLayout=0x7f090265;
        public static int seekBar=0x7f09027e;
        public static int selectInternal=0x7f09027f;
        public static int selectLocal=0x7f090280;
        public static int selectRemote=0x7f090281;
        public static int shiyi=0x7f090287;
        public static int showPreview=0x7f09028b;
        public static int showPreviewText=0x7f09028c;
        public static int sourceAddSubmit=0x7f090296;
        public static int sourceIvQRCode=0x7f090297;
        public static int sourceReplaceSubmit=0x7f090298;
        public static int sourceStoragePermission=0x7f090299;
        public static int sourceTvAddress=0x7f09029a;
        public static int storagePermission=0x7f0902b3;
        public static int subTitle=0x7f0902b5;
        public static int subtitleName=0x7f0902b8;
        public static int subtitleNameInfo=0x7f0902b9;
        public static int subtitleSizeMinus=0x7f0902ba;
        public static int subtitleSizePlus=0x7f0902bb;
        public static int subtitleSizeText=0x7f0902bc;
        public static int subtitleStyleOne=0x7f0902bd;
        public static int subtitleStyleTwo=0x7f0902be;
        public static int subtitleTimeMinus=0x7f0902bf;
        public static int subtitleTimePlus=0x7f0902c0;
        public static int subtitleTimeText=0x7f0902c1;
        public static int subtitle_view=0x7f0902c2;
        public static int textView=0x7f0902da;
        public static int tipInfo=0x7f0902e6;
        public static int tipsOnOff=0x7f0902e7;
        public static int title=0x7f0902e8;
        public static int topLayout=0x7f0902ed;
        public static int top_container=0x7f0902ef;
        public static int top_container_hide=0x7f0902f0;
        public static int total_time=0x7f0902f1;
        public static int touch=0x7f0902f2;
        public static int tvActor=0x7f0902ff;
        public static int tvAdType=0x7f090300;
        public static int tvAddress=0x7f090301;
        public static int tvApi=0x7f090302;
        public static int tvApiHistory=0x7f090303;
        public static int tvArea=0x7f090304;
        public static int tvAutoSourceType=0x7f090305;
        public static int tvBackButton=0x7f090306;
        public static int tvBottomLayout=0x7f090307;
        public static int tvCacheTime=0x7f090308;
        public static int tvChangeSource=0x7f090309;
        public static int tvChannelGroupName=0x7f09030a;
        public static int tvChannelName=0x7f09030b;
        public static int tvChannelNum=0x7f09030c;
        public static int tvClear=0x7f09030d;
        public static int tvClearCache=0x7f09030e;
        public static int tvClearHis=0x7f09030f;
        public static int tvClearHistory=0x7f090310;
        public static int tvCollect=0x7f090311;
        public static int tvCollectEmpty=0x7f090312;
        public static int tvCopy=0x7f090313;
        public static int tvDanmu=0x7f090314;
        public static int tvDate=0x7f090315;
        public static int tvDebugOpen=0x7f090316;
        public static int tvDel=0x7f090317;
        public static int tvDelTip=0x7f090318;
        public static int tvDes=0x7f090319;
        public static int tvDescription=0x7f09031a;
        public static int tvDirector=0x7f09031b;
        public static int tvDns=0x7f09031c;
        public static int tvDrive=0x7f09031d;
        public static int tvDriveEmpty=0x7f09031e;
        public static int tvExoTunnel=0x7f09031f;
        public static int tvFastSearchView=0x7f090320;
        public static int tvFavorite=0x7f090321;
        public static int tvFilter=0x7f090322;
        public static int tvFind=0x7f090323;
        public static int tvHistory=0x7f090324;
        public static int tvHistoryEmpty=0x7f090325;
        public static int tvHistoryListForGrid=0x7f090326;
        public static int tvHistoryTitle=0x7f090327;
        public static int tvHistoryTitleText=0x7f090328;
        public static int tvHomeApi=0x7f090329;
        public static int tvHomeModel=0x7f09032a;
        public static int tvHomeNum=0x7f09032b;
        public static int tvHomeRec=0x7f09032c;
        public static int tvHomeShow=0x7f09032d;
        public static int tvHotListForGrid=0x7f09032e;
        public static int tvHotTitle=0x7f09032f;
        public static int tvHotTitleText=0x7f090330;
        public static int tvIjkCache=0x7f090331;
        public static int tvLang=0x7f090332;
        public static int tvLeftChannelListLayout=0x7f090333;
        public static int tvLive=0x7f090334;
        public static int tvLocale=0x7f090335;
        public static int tvLockButton=0x7f090336;
        public static int tvLockImg=0x7f090337;
        public static int tvMenu=0x7f090338;
        public static int tvName=0x7f090339;
        public static int tvNetSpeed=0x7f09033a;
        public static int tvNote=0x7f09033b;
        public static int tvParse=0x7f09033c;
        public static int tvPlay=0x7f09033d;
        public static int tvPush=0x7f09033e;
        public static int tvQuickSearch=0x7f09033f;
        public static int tvRate=0x7f090340;
        public static int tvRem=0x7f090341;
        public static int tvRenderType=0x7f090342;
        public static int tvRightSettingLayout=0x7f090343;
        public static int tvScaleType=0x7f090344;
        public static int tvSearch=0x7f090345;
        public static int tvSearchCheckbox=0x7f090346;
        public static int tvSearchThread=0x7f090347;
        public static int tvSearchView=0x7f090348;
        public static int tvSearchWord=0x7f090349;
        public static int tvSeries=0x7f09034a;
        public static int tvSeriesFlag=0x7f09034b;
        public static int tvSeriesFlagSelect=0x7f09034c;
        public static int tvSeriesGroup=0x7f09034d;
        public static int tvSeriesGroupsFlagSelect=0x7f09034e;
        public static int tvSetting=0x7f09034f;
        public static int tvSettingGroupName=0x7f090350;
        public static int tvSettingItemName=0x7f090351;
        public static int tvSite=0x7f090352;
        public static int tvSort=0x7f090353;
        public static int tvTheme=0x7f090354;
        public static int tvTime=0x7f090355;
        public static int tvTitle=0x7f090356;
        public static int tvType=0x7f090357;
        public static int tvUrl=0x7f090358;
        public static int tvUserHome=0x7f090359;
        public static int tvVersion=0x7f09035a;
        public static int tvWebDavBackup=0x7f09035b;
        public static int tvWifi=0x7f09035c;
        public static int tvYear=0x7f09035d;
        public static int tv_MPBS_top=0x7f09035e;
        public static int tv_MPBS_top_hide=0x7f09035f;
        public static int tv_arrow=0x7f090361;
        public static int tv_arrow0=0x7f090362;
        public static int tv_arrow2=0x7f090363;
        public static int tv_arrow3=0x7f090364;
        public static int tv_channel_name=0x7f090365;
        public static int tv_channel_number=0x7f090366;
        public static int tv_current_program_name=0x7f090367;
        public static int tv_current_program_time=0x7f090368;
        public static int tv_epg_name=0x7f09036a;
        public static int tv_epg_time=0x7f09036b;
        public static int tv_logo=0x7f09036c;
        public static int tv_mini_progress_text=0x7f09036d;
        public static int tv_mini_text=0x7f09036e;
        public static int tv_mini_time_text=0x7f09036f;
        public static int tv_next_program_name=0x7f090370;
        public static int tv_next_program_time=0x7f090371;
        public static int tv_pause_container=0x7f090372;
        public static int tv_pause_icon=0x7f090373;
        public static int tv_pause_progress_text=0x7f090374;
        public static int tv_play_speed_top=0x7f090375;
        public static int tv_play_speed_top_hide=0x7f090376;
        public static int tv_play_url=0x7f090377;
        public static int tv_progress_container=0x7f090378;
        public static int tv_progress_icon=0x7f090379;
        public static int tv_progress_text=0x7f09037a;
        public static int tv_prommm=0x7f09037b;
        public static int tv_resolution=0x7f09037d;
        public static int tv_size=0x7f09037e;
        public static int tv_slide_progress_text=0x7f09037f;
        public static int tv_source=0x7f090380;
        public static int tv_speed_top=0x7f090381;
        public static int tv_speed_top_hide=0x7f090382;
        public static int tv_spin_top=0x7f090383;
        public static int tv_spin_top_hide=0x7f090384;
        public static int tv_sys_time=0x7f090385;
        public static int tv_time_end=0x7f090386;
        public static int tv_title_top=0x7f090387;
        public static int tv_title_top_hide=0x7f090388;
        public static int tv_top_line1=0x7f090389;
        public static int tv_top_line1_hide=0x7f09038a;
        public static int tv_top_line2=0x7f09038b;
        public static int txtItemName=0x7f09038c;
        public static int txtMediaName=0x7f09038d;
        public static int txtModifiedDate=0x7f09038e;
        public static int txtNoEpg=0x7f09038f;
        public static int type=0x7f090392;
        public static int type_16_9=0x7f090393;
        public static int type_4_3=0x7f090394;
        public static int type_center_crop=0x7f090395;
        public static int type_default=0x7f090396;
        public static int type_match_parent=0x7f090397;
        public static int type_original=0x7f090398;
        public static int video_pausebar=0x7f0903a3;
        public static int video_progressbar=0x7f0903a4;
        public static int vodTitle=0x7f0903ad;
        public static int vod_control_bar=0x7f0903ae;
        public static int volume_progressbar=0x7f0903af;
        public static int wqddg_AudioWaveView=0x7f0903b4;
        public static int wrap_content=0x7f0903b6;

        private id() {}
    }
    public static final class layout {
        public static int activity_collect=0x7f0c001c;
        public static int activity_crash=0x7f0c001d;
        public static int activity_detail=0x7f0c001e;
        public static int activity_drive=0x7f0c001f;
        public static int activity_fast_search=0x7f0c0020;
        public static int activity_grid=0x7f0c0021;
        public static int activity_history=0x7f0c0022;
        public static int activity_home=0x7f0c0023;
        public static int activity_live_play=0x7f0c0024;
        public static int activity_play=0x7f0c0025;
        public static int activity_push=0x7f0c0026;
        public static int activity_search=0x7f0c0027;
        public static int activity_setting=0x7f0c0028;
        public static int dialog_about=0x7f0c003d;
        public static int dialog_alert=0x7f0c003e;
        public static int dialog_alistdrive=0x7f0c003f;
        public static int dialog_api=0x7f0c0040;
        public static int dialog_api_history=0x7f0c0041;
        public static int dialog_auto=0x7f0c0042;
        public static int dialog_backup=0x7f0c0043;
        public static int dialog_cache=0x7f0c0044;
        public static int dialog_checkbox_search=0x7f0c0045;
        public static int dialog_description=0x7f0c0046;
        public static int dialog_epg=0x7f0c0047;
        public static int dialog_grid_filter=0x7f0c0048;
        public static int dialog_live=0x7f0c0049;
        public static int dialog_live_password=0x7f0c004a;
        public static int dialog_loading=0x7f0c004b;
        public static int dialog_player=0x7f0c004c;
        public static int dialog_quick_search=0x7f0c004d;
        public static int dialog_remote=0x7f0c004e;
        public static int dialog_search_subtitle=0x7f0c004f;
        public static int dialog_select=0x7f0c0050;
        public static int dialog_source_upload=0x7f0c0051;
        public static int dialog_subtitle=0x7f0c0052;
        public static int dialog_webdav=0x7f0c0053;
        public static int dialog_webdav_backup=0x7f0c0054;
        public static int fragment_grid=0x7f0c0055;
        public static int fragment_model=0x7f0c0056;
        public static int fragment_user=0x7f0c0057;
        public static int item_dialog_api_history=0x7f0c005a;
        public static int item_dialog_backup=0x7f0c005b;
        public static int item_dialog_checkbox_search=0x7f0c005c;
        public static int item_dialog_select=0x7f0c005d;
        public static int item_drive=0x7f0c005e;
        public static int item_epglist=0x7f0c005f;
        public static int item_grid=0x7f0c0060;
        public static int item_grid_filter=0x7f0c0061;
        public static int item_grid_filter_value=0x7f0c0062;
        public static int item_home_sort=0x7f0c0063;
        public static int item_keyboard=0x7f0c0064;
        public static int item_list=0x7f0c0065;
        public static int item_live_channel=0x7f0c0066;
        public static int item_live_channel_group=0x7f0c0067;
        public static int item_live_setting=0x7f0c0068;
        public static int item_live_setting_group=0x7f0c0069;
        public static int item_play_parse=0x7f0c006a;
        public static int item_quick_search_lite=0x7f0c006b;
        public static int item_search=0x7f0c006c;
        public static int item_search_hot_title=0x7f0c006d;
        public static int item_search_hot_word=0x7f0c006e;
        public static int item_search_lite=0x7f0c006f;
        public static int item_search_subtitle_result=0x7f0c0070;
        public static int item_search_word_hot=0x7f0c0071;
        public static int item_search_word_split=0x7f0c0072;
        public static int item_series=0x7f0c0073;
        public static int item_series_flag=0x7f0c0074;
        public static int item_series_group=0x7f0c0075;
        public static int item_user_hot_vod=0x7f0c0076;
        public static int item_view_load_more=0x7f0c0077;
        public static int layout_keyborad=0x7f0c0078;
        public static int loadsir_empty_layout=0x7f0c007a;
        public static int loadsir_init_layout=0x7f0c007b;
        public static int loadsir_loading_layout=0x7f0c007c;
        public static int player_live_control_view=0x7f0c00c8;
        public static int player_live_flow_control_view=0x7f0c00c9;
        public static int player_vod_control_view=0x7f0c00ca;
        public static int player_vod_flow_control_view=0x7f0c00cb;

        private layout() {}
    }
    public static final class raw {
        public static int index=0x7f0f0000;
        public static int jquery=0x7f0f0001;
        public static int script=0x7f0f0002;
        public static int style=0x7f0f0003;
        public static int ui=0x7f0f0004;

        private raw() {}
    }
    public static final class string {
        public static int act_auto_play_timeout=0x7f10001f;
        public static int act_cache_time=0x7f100020;
        public static int act_drive=0x7f100021;
        public static int act_fav=0x7f100022;
        public static int act_fav_rm=0x7f100023;
        public static int act_fav_sel=0x7f100024;
        public static int act_hist=0x7f100025;
        public static int act_hist_clear=0x7f100026;
        public static int act_hist_clear_all=0x7f100027;
        public static int act_hist_rm=0x7f100028;
        public static int act_hist_sel=0x7f100029;
        public static int act_home=0x7f10002a;
        public static int act_player=0x7f10002b;
        public static int act_search=0x7f10002c;
        public static int act_search_clr=0x7f10002d;
        public static int act_search_del=0x7f10002e;
        public static int act_search_rem=0x7f10002f;
        public static int act_search_trend=0x7f100030;
        public static int act_search_txt=0x7f100031;
        public static int act_settings=0x7f100032;
        public static int act_system=0x7f100033;
        public static int api_tips=0x7f100039;
        public static int app_about=0x7f10003a;
        public static int app_home=0x7f10003b;
        public static int app_name=0x7f10003c;
        public static int choose_file_cancel=0x7f100057;
        public static int choose_file_choose=0x7f100058;
        public static int choose_file_title=0x7f100059;
        public static int cm_cancel=0x7f10005b;
        public static int cm_confirm=0x7f10005c;
        public static int cm_copy_error=0x7f10005d;
        public static int cm_copy_success=0x7f10005e;
        public static int cm_load_error=0x7f10005f;
        public static int cm_load_success=0x7f100060;
        public static int cm_retry=0x7f100061;
        public static int crash_details=0x7f100062;
        public static int crash_details_close=0x7f100063;
        public static int crash_details_title=0x7f100064;
        public static int crash_info=0x7f100065;
        public static int crash_restart=0x7f100066;
        public static int det_actor=0x7f100075;
        public static int det_area=0x7f100076;
        public static int det_change_source=0x7f100077;
        public static int det_des=0x7f100078;
        public static int det_dir=0x7f100079;
        public static int det_expand=0x7f10007a;
        public static int det_fav=0x7f10007b;
        public static int det_fav_add=0x7f10007c;
        public static int det_fav_del=0x7f10007d;
        public static int det_fav_star=0x7f10007e;
        public static int det_fav_unstar=0x7f10007f;
        public static int det_lang=0x7f100080;
        public static int det_play=0x7f100081;
        public static int det_play_url=0x7f100082;
        public static int det_search=0x7f100083;
        public static int det_sort=0x7f100084;
        public static int det_type=0x7f100085;
        public static int det_url=0x7f100086;
        public static int det_year=0x7f100087;
        public static int dia_bkpkg=0x7f100088;
        public static int dia_bkres=0x7f100089;
        public static int dia_decode=0x7f10008a;
        public static int dia_dns=0x7f10008b;
        public static int dia_history=0x7f10008c;
        public static int dia_history_epg=0x7f10008d;
        public static int dia_history_list=0x7f10008e;
        public static int dia_history_live=0x7f10008f;
        public static int dia_hm_type=0x7f100090;
        public static int dia_locale=0x7f100091;
        public static int dia_player=0x7f100092;
        public static int dia_ratio=0x7f100093;
        public static int dia_render=0x7f100094;
        public static int dia_search=0x7f100095;
        public static int dia_search_thread=0x7f100096;
        public static int dia_source=0x7f100097;
        public static int dia_theme=0x7f100098;
        public static int fs_results=0x7f1000ce;
        public static int fs_show_all=0x7f1000cf;
        public static int hm_cache_clear=0x7f1000d3;
        public static int hm_cache_clear_error=0x7f1000d4;
        public static int hm_cache_del=0x7f1000d5;
        public static int hm_date1=0x7f1000d6;
        public static int hm_date2=0x7f1000d7;
        public static int hm_exit=0x7f1000d8;
        public static int hm_exit_live=0x7f1000d9;
        public static int hm_fav=0x7f1000da;
        public static int hm_file=0x7f1000db;
        public static int hm_hist=0x7f1000dc;
        public static int hm_hist_del=0x7f1000dd;
        public static int hm_live=0x7f1000de;
        public static int hm_no_cache=0x7f1000df;
        public static int hm_push=0x7f1000e0;
        public static int hm_search=0x7f1000e1;
        public static int hm_setting=0x7f1000e2;
        public static int mn_about=0x7f100116;
        public static int mn_auto_play_timeout=0x7f100117;
        public static int mn_auto_source=0x7f100118;
        public static int mn_backup=0x7f100119;
        public static int mn_cache_time=0x7f10011a;
        public static int mn_config=0x7f10011b;
        public static int mn_dns=0x7f10011c;
        public static int mn_epg_subscribe=0x7f10011d;
        public static int mn_fast_search=0x7f10011e;
        public static int mn_history_num=0x7f10011f;
        public static int mn_home=0x7f100120;
        public static int mn_home_model=0x7f100121;
        public static int mn_home_show=0x7f100122;
        public static int mn_home_type=0x7f100123;
        public static int mn_ijk_cache=0x7f100124;
        public static int mn_live_subscribe=0x7f100125;
        public static int mn_locale=0x7f100126;
        public static int mn_pip=0x7f100127;
        public static int mn_play_decode=0x7f100128;
        public static int mn_play_type=0x7f100129;
        public static int mn_preview=0x7f10012a;
        public static int mn_ratio=0x7f10012b;
        public static int mn_render=0x7f10012c;
        public static int mn_search=0x7f10012d;
        public static int mn_search_thread=0x7f10012e;
        public static int mn_theme=0x7f10012f;
        public static int mn_wall_change=0x7f100130;
        public static int mn_wall_load=0x7f100131;
        public static int mn_wall_reset=0x7f100132;
        public static int search_checkAll=0x7f10017e;
        public static int search_clearAll=0x7f10017f;
        public static int search_input=0x7f100180;
        public static int search_site=0x7f100182;
        public static int set_bkup_del=0x7f100186;
        public static int set_bkup_fail=0x7f100187;
        public static int set_bkup_fail_db=0x7f100188;
        public static int set_bkup_fail_hk=0x7f100189;
        public static int set_bkup_ok=0x7f10018a;
        public static int set_permission_fail1=0x7f10018b;
        public static int set_permission_fail2=0x7f10018c;
        public static int set_permission_ok=0x7f10018d;
        public static int set_rest_fail_db=0x7f10018e;
        public static int set_rest_fail_hk=0x7f10018f;
        public static int set_rest_ok=0x7f100190;
        public static int vod_audio=0x7f1001a2;
        public static int vod_no_audio=0x7f1001a3;
        public static int vod_no_video=0x7f1001a4;
        public static int vod_sub_delay=0x7f1001a5;
        public static int vod_sub_ext=0x7f1001a6;
        public static int vod_sub_int=0x7f1001a7;
        public static int vod_sub_na=0x7f1001a8;
        public static int vod_sub_off=0x7f1001a9;
        public static int vod_sub_option=0x7f1001aa;
        public static int vod_sub_remote=0x7f1001ab;
        public static int vod_sub_search=0x7f1001ac;
        public static int vod_sub_sel=0x7f1001ad;
        public static int vod_sub_size=0x7f1001ae;
        public static int vod_video=0x7f1001af;
        public static int webdav_tips=0x7f1001b0;

        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f11000c;
        public static int CustomDialogStyle=0x7f110124;
        public static int DefaultTheme=0x7f110125;
        public static int GreenTheme=0x7f110131;
        public static int NightTheme=0x7f110146;
        public static int NoFloatingDialogStyle=0x7f110147;
        public static int OrangeTheme=0x7f110148;
        public static int PurpleTheme=0x7f110157;
        public static int RedInkTheme=0x7f110158;
        public static int video_horizontal_progressBar=0x7f110481;
        public static int video_vertical_progressBar=0x7f110482;

        private style() {}
    }
    public static final class styleable {
        /** Attributes that can be used with a BaseVideoView.
           @see #BaseVideoView_enableAudioFocus
           @see #BaseVideoView_looping
           @see #BaseVideoView_playerBackgroundColor
           @see #BaseVideoView_screenScaleType
         */
        public static int[] BaseVideoView = {
            0x7f0301be, 0x7f030319, 0x7f0303cd, 0x7f0303fe
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#enableAudioFocus}
          attribute's value can be found in the {@link #BaseVideoView} array.

          @attr name com.github.tvbox.osc:enableAudioFocus
        */
        public static int BaseVideoView_enableAudioFocus = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#looping}
          attribute's value can be found in the {@link #BaseVideoView} array.

          @attr name com.github.tvbox.osc:looping
        */
        public static int BaseVideoView_looping = 1;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#playerBackgroundColor}
          attribute's value can be found in the {@link #BaseVideoView} array.

          @attr name com.github.tvbox.osc:playerBackgroundColor
        */
        public static int BaseVideoView_playerBackgroundColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#screenScaleType}
          attribute's value can be found in the {@link #BaseVideoView} array.

          @attr name com.github.tvbox.osc:screenScaleType
        */
        public static int BaseVideoView_screenScaleType = 3;
        /** Attributes that can be used with a CardViewShadow.
           @see #CardViewShadow_endColor
           @see #CardViewShadow_startColor
           @see #CardViewShadow_topDelta
         */
        public static int[] CardViewShadow = {
            0x7f0301c0, 0x7f030444, 0x7f030505
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#endColor}
          attribute's value can be found in the {@link #CardViewShadow} array.

          @attr name com.github.tvbox.osc:endColor
        */
        public static int CardViewShadow_endColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#startColor}
          attribute's value can be found in the {@link #CardViewShadow} array.

          @attr name com.github.tvbox.osc:startColor
        */
        public static int CardViewShadow_startColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#topDelta}
          attribute's value can be found in the {@link #CardViewShadow} array.

          @attr name com.github.tvbox.osc:topDelta
        */
        public static int CardViewShadow_topDelta = 2;
        /** Attributes that can be used with a RecyclerViewTV.
           @see #RecyclerViewTV_horizontalSpacingWithMarginsTV
           @see #RecyclerViewTV_isMemoryFocusTV
           @see #RecyclerViewTV_isMenuTV
           @see #RecyclerViewTV_optimizeLayoutTV
           @see #RecyclerViewTV_selectedItemIsCenteredTV
           @see #RecyclerViewTV_selectedItemOffsetEndTV
           @see #RecyclerViewTV_selectedItemOffsetStartTV
           @see #RecyclerViewTV_verticalSpacingWithMarginsTV
         */
        public static int[] RecyclerViewTV = {
            0x7f03025f, 0x7f030280, 0x7f030281, 0x7f0303ad,
            0x7f030409, 0x7f03040a, 0x7f03040b, 0x7f03053d
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#horizontalSpacingWithMarginsTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:horizontalSpacingWithMarginsTV
        */
        public static int RecyclerViewTV_horizontalSpacingWithMarginsTV = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#isMemoryFocusTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:isMemoryFocusTV
        */
        public static int RecyclerViewTV_isMemoryFocusTV = 1;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#isMenuTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:isMenuTV
        */
        public static int RecyclerViewTV_isMenuTV = 2;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#optimizeLayoutTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:optimizeLayoutTV
        */
        public static int RecyclerViewTV_optimizeLayoutTV = 3;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#selectedItemIsCenteredTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:selectedItemIsCenteredTV
        */
        public static int RecyclerViewTV_selectedItemIsCenteredTV = 4;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#selectedItemOffsetEndTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:selectedItemOffsetEndTV
        */
        public static int RecyclerViewTV_selectedItemOffsetEndTV = 5;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#selectedItemOffsetStartTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:selectedItemOffsetStartTV
        */
        public static int RecyclerViewTV_selectedItemOffsetStartTV = 6;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#verticalSpacingWithMarginsTV}
          attribute's value can be found in the {@link #RecyclerViewTV} array.

          @attr name com.github.tvbox.osc:verticalSpacingWithMarginsTV
        */
        public static int RecyclerViewTV_verticalSpacingWithMarginsTV = 7;
        /** Attributes that can be used with a lbBaseGridView.
           @see #lbBaseGridView_android_gravity
           @see #lbBaseGridView_android_horizontalSpacing
           @see #lbBaseGridView_android_verticalSpacing
           @see #lbBaseGridView_focusOutEnd
           @see #lbBaseGridView_focusOutFront
           @see #lbBaseGridView_focusOutSideEnd
           @see #lbBaseGridView_focusOutSideStart
           @see #lbBaseGridView_horizontalMargin
           @see #lbBaseGridView_verticalMargin
         */
        public static int[] lbBaseGridView = {
            0x010100af, 0x01010114, 0x01010115, 0x7f030230,
            0x7f030231, 0x7f030232, 0x7f030233, 0x7f03025c,
            0x7f03053a
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#gravity}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name android:gravity
        */
        public static int lbBaseGridView_android_gravity = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#horizontalSpacing}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name android:horizontalSpacing
        */
        public static int lbBaseGridView_android_horizontalSpacing = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#verticalSpacing}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name android:verticalSpacing
        */
        public static int lbBaseGridView_android_verticalSpacing = 2;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#focusOutEnd}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:focusOutEnd
        */
        public static int lbBaseGridView_focusOutEnd = 3;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#focusOutFront}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:focusOutFront
        */
        public static int lbBaseGridView_focusOutFront = 4;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#focusOutSideEnd}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:focusOutSideEnd
        */
        public static int lbBaseGridView_focusOutSideEnd = 5;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#focusOutSideStart}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:focusOutSideStart
        */
        public static int lbBaseGridView_focusOutSideStart = 6;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#horizontalMargin}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:horizontalMargin
        */
        public static int lbBaseGridView_horizontalMargin = 7;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#verticalMargin}
          attribute's value can be found in the {@link #lbBaseGridView} array.

          @attr name com.github.tvbox.osc:verticalMargin
        */
        public static int lbBaseGridView_verticalMargin = 8;
        /** Attributes that can be used with a lbHorizontalGridView.
           @see #lbHorizontalGridView_numberOfRows
           @see #lbHorizontalGridView_rowHeight
         */
        public static int[] lbHorizontalGridView = {
            0x7f0303a3, 0x7f0303fb
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#numberOfRows}
          attribute's value can be found in the {@link #lbHorizontalGridView} array.

          @attr name com.github.tvbox.osc:numberOfRows
        */
        public static int lbHorizontalGridView_numberOfRows = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#rowHeight}
          attribute's value can be found in the {@link #lbHorizontalGridView} array.

          @attr name com.github.tvbox.osc:rowHeight
        */
        public static int lbHorizontalGridView_rowHeight = 1;
        /** Attributes that can be used with a lbVerticalGridView.
           @see #lbVerticalGridView_columnWidth
           @see #lbVerticalGridView_numberOfColumns
         */
        public static int[] lbVerticalGridView = {
            0x7f030145, 0x7f0303a2
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#columnWidth}
          attribute's value can be found in the {@link #lbVerticalGridView} array.

          @attr name com.github.tvbox.osc:columnWidth
        */
        public static int lbVerticalGridView_columnWidth = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#numberOfColumns}
          attribute's value can be found in the {@link #lbVerticalGridView} array.

          @attr name com.github.tvbox.osc:numberOfColumns
        */
        public static int lbVerticalGridView_numberOfColumns = 1;
        /** Attributes that can be used with a themeColor.
           @see #themeColor_color_accent
           @see #themeColor_color_common_accent_bg
           @see #themeColor_color_common_bg
           @see #themeColor_color_dialog_bg_center
           @see #themeColor_color_dialog_bg_end
           @see #themeColor_color_dialog_bg_side
           @see #themeColor_color_dialog_bg_start
           @see #themeColor_color_text
           @see #themeColor_color_text_shadow
           @see #themeColor_color_text_sub
           @see #themeColor_color_theme
           @see #themeColor_color_theme_40
           @see #themeColor_color_theme_50
           @see #themeColor_color_theme_60
           @see #themeColor_color_theme_70
           @see #themeColor_color_theme_80
           @see #themeColor_color_theme_button_bg
         */
        public static int[] themeColor = {
            0x7f030134, 0x7f030135, 0x7f030136, 0x7f030137,
            0x7f030138, 0x7f030139, 0x7f03013a, 0x7f03013b,
            0x7f03013c, 0x7f03013d, 0x7f03013e, 0x7f03013f,
            0x7f030140, 0x7f030141, 0x7f030142, 0x7f030143,
            0x7f030144
        };
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_accent}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_accent
        */
        public static int themeColor_color_accent = 0;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_common_accent_bg}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_common_accent_bg
        */
        public static int themeColor_color_common_accent_bg = 1;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_common_bg}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_common_bg
        */
        public static int themeColor_color_common_bg = 2;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_dialog_bg_center}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_dialog_bg_center
        */
        public static int themeColor_color_dialog_bg_center = 3;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_dialog_bg_end}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_dialog_bg_end
        */
        public static int themeColor_color_dialog_bg_end = 4;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_dialog_bg_side}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_dialog_bg_side
        */
        public static int themeColor_color_dialog_bg_side = 5;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_dialog_bg_start}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_dialog_bg_start
        */
        public static int themeColor_color_dialog_bg_start = 6;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_text}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_text
        */
        public static int themeColor_color_text = 7;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_text_shadow}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_text_shadow
        */
        public static int themeColor_color_text_shadow = 8;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_text_sub}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_text_sub
        */
        public static int themeColor_color_text_sub = 9;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme
        */
        public static int themeColor_color_theme = 10;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_40}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_40
        */
        public static int themeColor_color_theme_40 = 11;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_50}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_50
        */
        public static int themeColor_color_theme_50 = 12;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_60}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_60
        */
        public static int themeColor_color_theme_60 = 13;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_70}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_70
        */
        public static int themeColor_color_theme_70 = 14;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_80}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_80
        */
        public static int themeColor_color_theme_80 = 15;
        /**
          <p>This symbol is the offset where the {@link com.github.tvbox.osc.R.attr#color_theme_button_bg}
          attribute's value can be found in the {@link #themeColor} array.

          @attr name com.github.tvbox.osc:color_theme_button_bg
        */
        public static int themeColor_color_theme_button_bg = 16;

        private styleable() {}
    };
    public static final class xml {
        public static int file_paths=0x7f130000;
        public static int network_security_config=0x7f130001;

        private xml() {}
    }
}
