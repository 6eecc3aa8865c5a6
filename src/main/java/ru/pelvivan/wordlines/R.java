package ru.pelvivan.wordlines;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int anim_appear=0x7f040000;
        public static final int anim_scale=0x7f040001;
    }
    public static final class array {
        public static final int text_style=0x7f0b0000;
    }
    public static final class attr {
        /** Specifies the size of ads to load.

The following values are supported:

<ul>
  <li>{@code BANNER} (320x50 density-independent pixels)</li>
  <li>{@code LARGE_BANNER} (320x100 density-independent pixels)</li>
  <li>{@code FULL_BANNER} (468x60 density-independent pixels)</li>
  <li>{@code LEADERBOARD} (728x90 density-independent pixels)</li>
  <li>{@code MEDIUM_RECTANGLE} (300x250 density-independent pixels)</li>
  <li>{@code SMART_BANNER} (Screen width x 32|50|90 density-independent pixels, depending on the screen height)</li>
  <li>{@code WIDE_SKYSCRAPER} (160x600 density-independent pixels)</li>
</ul>
*/
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        /** Specifies the ad unit id.*/
        public static final int adUnitId=0x7f010002;
        /** Specifies the initial bearing for the camera.
     See {@link com.google.android.gms.maps.model.CameraPosition#bearing}.*/
        public static final int cameraBearing=0x7f010004;
        /** Specifies the initial latitude for the camera.
     See {@link com.google.android.gms.maps.model.CameraPosition#target}.*/
        public static final int cameraTargetLat=0x7f010005;
        /** Specifies the initial longitude for the camera.
     See {@link com.google.android.gms.maps.model.CameraPosition#target}.*/
        public static final int cameraTargetLng=0x7f010006;
        /** Specifies the initial tilt for the camera.
     See {@link com.google.android.gms.maps.model.CameraPosition#tilt}.*/
        public static final int cameraTilt=0x7f010007;
        /** Specifies the initial zoom level for the camera.
     See {@link com.google.android.gms.maps.model.CameraPosition#zoom}.*/
        public static final int cameraZoom=0x7f010008;
        /** Specifies the type of map to display. Possible values are
    <ul>
     <li>none</li>
     <li>normal</li>
     <li>satellite</li>
     <li>terrain</li>
     <li>hybrid</li>
    </ul>

    If this value is not set, the map type is automatically set to normal.
        */
        public static final int mapType=0x7f010003;
        /** Specifies whether the compass should be visible (value of <code>true</code>)
     or invisible (<code>false</code>).
     See {@link com.google.android.gms.maps.UiSettings#setCompassEnabled(boolean)}.*/
        public static final int uiCompass=0x7f010009;
        /** Specifies whether the mapper should respond to rotate gestures (value of
     <code>true</code>) or not (<code>false</code>). See {@link
     com.google.android.gms.maps.UiSettings#setCompassEnabled(boolean)}.*/
        public static final int uiRotateGestures=0x7f01000a;
        /** Specifies whether the map should respond to scroll (or pan) gestures (value
     of <code>true</code>) or not (<code>false</code>). See {@link
     com.google.android.gms.maps.UiSettings#setCompassEnabled(boolean)}.*/
        public static final int uiScrollGestures=0x7f01000b;
        /** Specifies whether the mapper should respond to tilt gestures (value of
     <code>true</code>) or not (<code>false</code>). See {@link
     com.google.android.gms.maps.UiSettings#setCompassEnabled(boolean)}.*/
        public static final int uiTiltGestures=0x7f01000c;
        /** Specifies whether zoom controls should be visible (value of <code>true</code>)
     or invisible (<code>false</code>). See {@link
     com.google.android.gms.maps.UiSettings#setZoomControlsEnabled(boolean)}.*/
        public static final int uiZoomControls=0x7f01000d;
        /** Specifies whether zoom gestures (the double tap, two-finger tap, and pinch
     gestures) should be enabled (value of <code>true</code>) or disabled (value
     of <code>false</code>). See {@link
     com.google.android.gms.maps.UiSettings#setZoomGesturesEnabled(boolean)}.*/
        public static final int uiZoomGestures=0x7f01000e;
        /**  Specifies the amount of time that the {@link
    com.google.android.gms.maps.SupportMapFragment} is an active part of the view
    hierarchy. When a mapper is no longer needed in the view hierarchy, its
    view resources may be destroyed, but its API-level resources (such as
    binder references and memory used for caching) will be preserved. If the
    mapper is subsequently included in the view hierarchy, its state will be
    preserved.

    If this value is not set, the lifecycle of the {@link
    com.google.android.gms.maps.SupportMapFragment} mirrors that of its parent.  
       */
        public static final int useViewLifecycle=0x7f01000f;
        /**   Specifies whether to draw the mapper on top of the map (value of <code>true</code>) or
  below the map but above the parent view (<code>false</code>). A mapper cannot be drawn below
  its parent view, so this method is only useful for adding overlays and animations on top of
   the map.*/
        public static final int zOrderOnTop=0x7f010010;
        /** The icon shown when the state is enabled. */
        public static final int icon=0x7f010011;
        /** The icon shown when the state is disabled. */
        public static final int iconOff=0x7f010012;
    }
    public static final class color {
        public static final int background=0x7f07000b;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f07000d;
        public static final int common_signin_btn_text_light=0x7f07000e;
        public static final int text_color=0x7f07000f;
        public static final int text_droid=0x7f07000a;
        public static final int text_human=0x7f07000c;
    }
    public static final class drawable {
        public static final int back_button_disabled=0x7f020000;
        public static final int back_button_enabled=0x7f020001;
        public static final int back_button_selector=0x7f020002;
        public static final int bar=0x7f020003;
        public static final int barland=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bg0=0x7f020006;
        public static final int bg0land=0x7f020007;
        public static final int bgland=0x7f020008;
        public static final int bgmain=0x7f020009;
        public static final int bgmainland=0x7f02000a;
        public static final int bgxml=0x7f02000b;
        public static final int btback=0x7f02000c;
        public static final int btforw=0x7f02000d;
        public static final int button_primary_selector=0x7f02000e;
        public static final int checkbox_checked=0x7f02000f;
        public static final int checkbox_unchecked=0x7f020010;
        public static final int common_signin_btn_icon_dark=0x7f020011;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020012;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020013;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020014;
        public static final int common_signin_btn_icon_disabled_light=0x7f020015;
        public static final int common_signin_btn_icon_focus_dark=0x7f020016;
        public static final int common_signin_btn_icon_focus_light=0x7f020017;
        public static final int common_signin_btn_icon_light=0x7f020018;
        public static final int common_signin_btn_icon_normal_dark=0x7f020019;
        public static final int common_signin_btn_icon_normal_light=0x7f02001a;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02001b;
        public static final int common_signin_btn_icon_pressed_light=0x7f02001c;
        public static final int common_signin_btn_text_dark=0x7f02001d;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001e;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001f;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020020;
        public static final int common_signin_btn_text_disabled_light=0x7f020021;
        public static final int common_signin_btn_text_focus_dark=0x7f020022;
        public static final int common_signin_btn_text_focus_light=0x7f020023;
        public static final int common_signin_btn_text_light=0x7f020024;
        public static final int common_signin_btn_text_normal_dark=0x7f020025;
        public static final int common_signin_btn_text_normal_light=0x7f020026;
        public static final int common_signin_btn_text_pressed_dark=0x7f020027;
        public static final int common_signin_btn_text_pressed_light=0x7f020028;
        public static final int ic_launcher=0x7f020029;
        public static final int ic_plusone_medium_off_client=0x7f02002a;
        public static final int ic_plusone_small_off_client=0x7f02002b;
        public static final int ic_plusone_standard_off_client=0x7f02002c;
        public static final int ic_plusone_tall_off_client=0x7f02002d;
        public static final int icon=0x7f02002e;
        public static final int rulesi=0x7f02002f;
        public static final int shape=0x7f020030;
        public static final int shape2=0x7f020031;
        public static final int shape3=0x7f020032;
        public static final int title=0x7f020033;
    }
    public static final class id {
        public static final int FrameLayout1=0x7f080005;
        public static final int about=0x7f080008;
        public static final int adView=0x7f080018;
        public static final int best_result=0x7f080017;
        public static final int best_result_title=0x7f080016;
        public static final int blayout=0x7f080006;
        public static final int btAdd=0x7f08000e;
        public static final int btDel=0x7f08000f;
        public static final int btback=0x7f08001e;
        public static final int btdict=0x7f08001f;
        public static final int cont=0x7f080012;
        public static final int dlist=0x7f080010;
        public static final int droid_score=0x7f08001b;
        public static final int editText=0x7f08000d;
        public static final int flid=0x7f08001c;
        /** Hybrid map type.*/
        public static final int hybrid=0x7f080004;
        public static final int icon=0x7f080011;
        public static final int last_word=0x7f080019;
        public static final int ldict=0x7f08000a;
        public static final int ldictdesc=0x7f08000b;
        public static final int lv0=0x7f080009;
        public static final int lv1=0x7f08000c;
        /** No base map tiles.*/
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int record=0x7f080015;
        public static final int satellite=0x7f080002;
        public static final int sctext=0x7f08001a;
        public static final int settings=0x7f080014;
        public static final int start=0x7f080013;
        public static final int tablex=0x7f08001d;
        public static final int terrain=0x7f080003;
        public static final int title=0x7f080007;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int dict=0x7f030001;
        public static final int icon_preference=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int main=0x7f030004;
        public static final int prefholder=0x7f030005;
        public static final int record=0x7f030006;
        public static final int table=0x7f030007;
    }
    public static final class raw {
        public static final int beth=0x7f060000;
        public static final int clear=0x7f060001;
        public static final int deny=0x7f060002;
        public static final int move=0x7f060003;
        public static final int remove=0x7f060004;
        public static final int words=0x7f060005;
        public static final int wordsen=0x7f060006;
    }
    public static final class string {
        public static final int about=0x7f09001f;
        public static final int abouttext=0x7f090021;
        /**  The admob_publisher_id. Found in the developer console, https://apps.admob.com/ */
        public static final int admob_publisher_id=0x7f090047;
        public static final int alert_message=0x7f090044;
        public static final int alert_record=0x7f090046;
        public static final int alert_title=0x7f090043;
        public static final int alert_ty=0x7f090045;
        public static final int app_name=0x7f09001b;
        public static final int auth_client_needs_enabling_title=0x7f090015;
        public static final int auth_client_needs_installation_title=0x7f090016;
        public static final int auth_client_needs_update_title=0x7f090017;
        public static final int auth_client_play_services_err_notification_msg=0x7f090018;
        public static final int auth_client_requested_by_msg=0x7f090019;
        public static final int auth_client_using_bad_version_title=0x7f090014;
        public static final int best_result=0x7f090042;
        public static final int cancel=0x7f090029;
        public static final int common_google_play_services_enable_button=0x7f090006;
        public static final int common_google_play_services_enable_text=0x7f090005;
        public static final int common_google_play_services_enable_title=0x7f090004;
        public static final int common_google_play_services_install_button=0x7f090003;
        public static final int common_google_play_services_install_text_phone=0x7f090001;
        public static final int common_google_play_services_install_text_tablet=0x7f090002;
        public static final int common_google_play_services_install_title=0x7f090000;
        public static final int common_google_play_services_invalid_account_text=0x7f09000c;
        public static final int common_google_play_services_invalid_account_title=0x7f09000b;
        public static final int common_google_play_services_network_error_text=0x7f09000a;
        public static final int common_google_play_services_network_error_title=0x7f090009;
        public static final int common_google_play_services_unknown_issue=0x7f09000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f090010;
        public static final int common_google_play_services_unsupported_text=0x7f09000f;
        public static final int common_google_play_services_unsupported_title=0x7f09000e;
        public static final int common_google_play_services_update_button=0x7f090011;
        public static final int common_google_play_services_update_text=0x7f090008;
        public static final int common_google_play_services_update_title=0x7f090007;
        public static final int common_signin_button_text=0x7f090012;
        public static final int common_signin_button_text_long=0x7f090013;
        public static final int cont=0x7f090025;
        public static final int dadd=0x7f09003b;
        public static final int ddel=0x7f09003c;
        public static final int deng=0x7f090038;
        public static final int dict=0x7f09002a;
        public static final int drus=0x7f090037;
        public static final int exist=0x7f090030;
        public static final int exit=0x7f090028;
        public static final int hint=0x7f090027;
        public static final int invalid=0x7f09002f;
        public static final int lang_title=0x7f090035;
        public static final int ldict=0x7f090039;
        public static final int ldictdesc=0x7f09003a;
        public static final int level=0x7f090040;
        public static final int level_summary=0x7f09003e;
        public static final int level_title=0x7f090034;
        public static final int loading=0x7f09004a;
        public static final int location_client_powered_by_google=0x7f09001a;
        public static final int main_title=0x7f09001c;
        public static final int music_summary=0x7f09002c;
        public static final int music_title=0x7f09002b;
        public static final int notexist=0x7f090031;
        public static final int novote=0x7f090049;
        public static final int ok=0x7f09004b;
        public static final int record=0x7f090024;
        public static final int rules=0x7f090020;
        public static final int rules0=0x7f090022;
        public static final int rules1=0x7f090023;
        public static final int score=0x7f090026;
        public static final int select_level=0x7f090041;
        public static final int settings=0x7f09001e;
        public static final int size_title=0x7f09003d;
        public static final int sound_summary=0x7f09003f;
        public static final int sound_title=0x7f090032;
        public static final int start=0x7f09001d;
        public static final int tap_title=0x7f090033;
        public static final int toolong=0x7f09002d;
        public static final int toomany=0x7f090036;
        public static final int tooshort=0x7f09002e;
        public static final int vote=0x7f090048;
    }
    public static final class style {
        public static final int MenuFont=0x7f0c0002;
        public static final int MenuFontSmall=0x7f0c0003;
        public static final int PreferencesTheme=0x7f0c0004;
        public static final int SettingsFont=0x7f0c0001;
        public static final int chumka=0x7f0c0000;
    }
    public static final class styleable {
        /** Attributes used to configure an AdView.

To specify an ad view in an XML layout, first add the AdView to your project
as described in <a href="{@docRoot}guide/google/gms/ads/index.html#gms.ads.access_sdk">Get the Google
Mobile Ads SDK</a>. Then insert an XML element for the {@code AdView} in your layout file:

<pre>
&lt;com.google.android.gms.ads.AdView
  xmlns:ads="http://schemas.android.com/apk/res-auto"
  android:id="@+id/adView"
  android:layout_width="wrap_content"
  android:layout_height="wrap_content"
  ads:adSize="BANNER"
  ads:adUnitId="myAdUnitId"/&gt;
</pre>

<p>All attributes are required; there are no default values.

See the <code>AdView</code> reference documentation for more information on these attributes.

This class is used only to support XML attribute declarations. */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        /** Attributes used to configure the Google Map.

To specify the mapper in an XML layout, first add the mapper libs to your project
as described in <a href="{@docRoot}builder.html">Get the Google
Maps Android SDK</a>. Then insert an XML element for the {@code MapFragment} in your layout file:

a {com.google.android.gms.maps.MapFragment}:
</p>

<pre>
  &lt;fragment
    xmlns:mapper="http://schemas.android.com/apk/res-auto"
    android:id="@+id/mapper"
    android:layout_width="match_parent"
    android:layout_height="match_parent"
    class="com.google.android.gms.maps.MapFragment"/&gt;
</pre>

<p>See the <code>MapFragment</code> reference documentation for more information on these attributes.

This class is used only to support XML attribute declarations. */
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
        public static final int[] IconPreference={
            0x7f010011, 0x7f010012
        };
        public static final int IconPreference_icon=0;
        public static final int IconPreference_iconOff=1;
    }
    public static final class xml {
        public static final int settings=0x7f050000;
    }
}
