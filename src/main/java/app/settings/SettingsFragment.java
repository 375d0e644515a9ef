/*
 * Builds the settings screen. onViewCreated restores the switches, radio groups, color swatch and
 * size values from shared preferences before attaching their listeners, applies one font to the
 * headings, and starts loading an interstitial ad. Row clicks either open a color picker or start
 * another settings screen, going through the ad when one is held and recording the destination in
 * pendingTarget. onResume reloads the ad and re-syncs the gesture switch. onActivityResult turns
 * picked images into bitmaps through Glide and stores whether overlay permission is granted.
 */
package app.settings;

import app.ads.ActionClickListener;
import app.ads.InterstitialLoadCallback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zentenix.notification.app2023.iphone14.MyOneApplication;
import com.zentenix.notification.app2023.iphone14.R;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.activites.AppsFilterListActivity;
import com.zentenix.notification.app2023.iphone14.activites.AppsListActivity;
import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.HelpActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.flag.BubbleFlag;

import java.io.File;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import wallpaper.PackagePrefs;

/**
 * Handles the plain navigation rows itself through onClick. Toggles, radio groups, steppers and
 * the other rows use separate listener objects, each built with this fragment and an index.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    public View tilesColorRow;
    public TextView valueText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView hintText;
    /**
     * Cleared before each load request; onClick shows it when it is non-null and otherwise starts
     * the target screen directly.
     */
    public InterstitialAd mInterstitialAd;
    public Typeface typeface;
    public FragmentActivity hostActivity;
    public View rootView;

    /**
     * Destination of an ad-gated click: 1 is the app filter list, 2 the app list, 3 face ID
     * settings and 4 edge lighting. It starts at 0.
     */
    public int pendingTarget=0;

    /**
     * Created in onViewCreated; its prefs member is cast to SharedPreferences wherever it is read.
     */
    public PackagePrefs prefs;

    public ToggleButton gestureToggle;
    public ToggleButton lockScreenToggle;
    public ToggleButton fullScreenToggle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs=new PackagePrefs(getActivity(), 0);
        // Captured once and used from then on for fonts, preferences, dialogs and Glide.
        SettingsFragment.this.hostActivity = SettingsFragment.this.getActivity();
        titleText=view.findViewById(R.id.titleSettings);
        rootView=view;

        // One font from the assets folder, reused for the headings and value labels below.
        typeface = Typeface.createFromAsset(hostActivity.getAssets(), "roboto_medium.ttf");

        view.findViewById(R.id.settingLayoutHelp).setOnClickListener(this);
        view.findViewById(R.id.settingLayoutOwnApps).setOnClickListener(this);
        view.findViewById(R.id.employeeList).setOnClickListener(this);
        view.findViewById(R.id.settingLayoutFilter).setOnClickListener(this);
        view.findViewById(R.id.settingLayoutFilterApps).setOnClickListener(this);
        view.findViewById(R.id.faceIdSettingLayout).setOnClickListener(this);
        view.findViewById(R.id.edgeLightSettingsLayout).setOnClickListener(this);



        gestureToggle = view.findViewById(R.id.gesture_toggle);
        // Each toggle is set from its stored value before its listener is attached, so restoring
        // the state does not fire the listener the way a user change would. Gesture control and
        // lock-screen display default to on.
        gestureToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("CONTROL_GESTURE",true));
        // The toggles share SettingsToggleListener and differ only by index, 0 to 4 in the order
        // they appear here.
        gestureToggle .setOnCheckedChangeListener(new SettingsToggleListener(this, 0));


        lockScreenToggle = view.findViewById(R.id.lock_screen_toggle);
        lockScreenToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("SHOW_IN_LOCK",true));
        lockScreenToggle .setOnCheckedChangeListener(new SettingsToggleListener(this, 1));


        fullScreenToggle = view.findViewById(R.id.full_screen_toggle);
        // Full-screen display and the merge toggle's AUTO_CLOSE_NOTI key default to off.
        fullScreenToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("SHOW_IN_FULL_SCREEN",false));
        fullScreenToggle .setOnCheckedChangeListener(new SettingsToggleListener(this, 2));


        ToggleButton mergeToggle = view.findViewById(R.id.merge_toggle);

        mergeToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("AUTO_CLOSE_NOTI",false));
        mergeToggle .setOnCheckedChangeListener(new SettingsToggleListener(this, 3));

        ToggleButton iPhoneCallToggle = view.findViewById(R.id.iphone_call_toggle);

        // Unlike the toggles above, this reads through the package prefs, which hold the same
        // default shared preferences.
        iPhoneCallToggle.setChecked(((SharedPreferences) prefs.prefs).getBoolean("IPHONE_CALL", false));
        iPhoneCallToggle .setOnCheckedChangeListener(new SettingsToggleListener(this, 4));


 ImageView iv_themeColor=(ImageView)view.findViewById(R.id.iv_color);
        // The stored theme color tints the swatch icon; when nothing is stored it falls back to
        // opaque white.
        int savedColor=((SharedPreferences) prefs.prefs).getInt("default_color", Color.parseColor("#ffffff"));
        iv_themeColor.setColorFilter(savedColor);

        LocationManager locationManager = (LocationManager) hostActivity.getSystemService(Context.LOCATION_SERVICE);

tilesColorRow=view.findViewById(R.id.tiles_color_row);


        TextView heading1=((TextView)view.findViewById(R.id.heading_general));
        heading1.setTypeface(typeface);

        TextView heading2=((TextView)view.findViewById(R.id.heading_customization));
        heading2.setTypeface(typeface);
        TextView heading3=((TextView)view.findViewById(R.id.heading_applications));
        heading3.setTypeface(typeface);
        heading1=((TextView)view.findViewById(R.id.heading_location));
        heading1.setTypeface(typeface);
        TextView heading4=((TextView)view.findViewById(R.id.heading_dynamic_island));
        heading4.setTypeface(typeface);
        heading1=((TextView)view.findViewById(R.id.heading_size_position));
        heading1.setTypeface(typeface);
        TextView heading_tv=((TextView)view.findViewById(R.id.heading_camera));
        heading_tv.setTypeface(typeface);
        heading_tv=((TextView)view.findViewById(R.id.heading_camera_position));
        heading_tv.setTypeface(typeface);
        heading_tv=((TextView)view.findViewById(R.id.heading_camera_visibility));
        heading_tv.setTypeface(typeface);
        heading_tv=((TextView)view.findViewById(R.id.heading_icon_color));
        heading_tv.setTypeface(typeface);
        // The two size value labels get the same font as the headings; their numbers are filled in
        // further down.
        heading_tv=((TextView)view.findViewById(R.id.size_y_position));
        heading_tv.setTypeface(typeface);
        heading_tv=((TextView)view.findViewById(R.id.size_height));
        heading_tv.setTypeface(typeface);
        heading_tv=((TextView)view.findViewById(R.id.heading_notification_blur));
        heading_tv.setTypeface(typeface);

        TextView heading5=((TextView)view.findViewById(R.id.heading_anti_theft));
        heading5.setTypeface(typeface);
        heading5=((TextView)view.findViewById(R.id.heading_more));
        heading5.setTypeface(typeface);
        TextView heading6=((TextView)view.findViewById(R.id.rateHeading));
        heading6.setTypeface(typeface);

        // These labels and titleText are kept as fields rather than locals, and they get the font
        // just below.
        this.valueText = view.findViewById(R.id.value);
        this.subtitleText = view.findViewById(R.id.rateSubTitle);
        this.hintText = view.findViewById(R.id.posDetection);

        ((RelativeLayout) view.findViewById(R.id.nullableRl)).setOnClickListener(new SettingsRowClickListener(this, 0));
        ((RelativeLayout) view.findViewById(R.id.cameraColor)).setOnClickListener(new SettingsRowClickListener(this, 1));
        ((RelativeLayout) view.findViewById(R.id.privacyPolicyRL)).setOnClickListener(new ActionClickListener(this, 7));

        this.hintText.setTypeface(typeface);
        this.valueText.setTypeface(typeface);
        this.subtitleText.setTypeface(typeface);
        titleText.setTypeface(typeface);

        // Like the nullable and camera color rows above, this row's SettingsRowClickListener
        // differs only by its index, here 2.
        this.tilesColorRow.setOnClickListener(new SettingsRowClickListener(this, 2));

        // IS_FIRST_TIME is read and then immediately set to false, so only the first settings view
        // after the flag is absent sees true. The value read earlier is unaffected by the write.
        boolean is_first_time = PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("IS_FIRST_TIME", true);
        PreferenceManager.getDefaultSharedPreferences(hostActivity).edit().putBoolean("IS_FIRST_TIME", false).apply();

        // On that first visit WALLPAPER_COLOR is seeded with the app's primary color; later visits
        // keep whatever is stored.
        if (is_first_time) {
            int color = hostActivity.getResources().getColor(R.color.colorPrimary);
            PreferenceManager.getDefaultSharedPreferences(hostActivity).edit().putInt("WALLPAPER_COLOR", color).apply();
        }

        // CAM_COUNT values 1 to 3 check radioButton1 to radioButton3, with a default of 1. Any
        // other stored value leaves the group with nothing checked. The button is checked before
        // the group listener is set, so restoring it raises no change event.
        int camera_count=((SharedPreferences) prefs.prefs).getInt("CAM_COUNT",1);

        if (camera_count == 1) {
            ((RadioButton) view.findViewById(R.id.radioButton1)).setChecked(true);
        }

        if (camera_count == 2) {
            ((RadioButton) view.findViewById(R.id.radioButton2)).setChecked(true);
        }

        if (camera_count == 3) {
            ((RadioButton) view.findViewById(R.id.radioButton3)).setChecked(true);
        }

        ((RadioGroup) view.findViewById(R.id.radioGroup1)).setOnCheckedChangeListener(new CameraSettingsRadioListener(this, 1));

        // CAM_POS defaults to 2, which checks radioButton21. radioGroup2 gets listener index 0,
        // while radioGroup1 above gets 1.
        int camera_pos=((SharedPreferences) prefs.prefs).getInt("CAM_POS",2);

        if (camera_pos == 1) {
            ((RadioButton) view.findViewById(R.id.radioButton11)).setChecked(true);
        }

        if (camera_pos == 2) {
            ((RadioButton) view.findViewById(R.id.radioButton21)).setChecked(true);
        }

        if (camera_pos == 3) {
            ((RadioButton) view.findViewById(R.id.radioButton31)).setChecked(true);
        }

        ((RadioGroup) view.findViewById(R.id.radioGroup2)).setOnCheckedChangeListener(new CameraSettingsRadioListener(this, 0));

        ((TextView) view.findViewById(R.id.size_y_position)).setText("" + ((SharedPreferences) prefs.prefs).getInt("Y_POS",5));

        // With nothing stored, the position label reads 5 and the height label 30. Each add and
        // subtract button gets the root view plus its own index: 0 and 1 for position add and
        // subtract, 2 and 3 for height add and subtract.
        view.findViewById(R.id.size_y_position_add).setOnClickListener(new SizeStepperClickListener(this, view, 0));
        view.findViewById(R.id.size_y_position_subtract).setOnClickListener(new SizeStepperClickListener(this, view, 1));
        ((TextView) view.findViewById(R.id.size_height)).setText("" + ((SharedPreferences) prefs.prefs).getInt("Y_HEIGHT",30));

        view.findViewById(R.id.size_height_add).setOnClickListener(new SizeStepperClickListener(this, view, 2));
        view.findViewById(R.id.size_height_subtract).setOnClickListener(new SizeStepperClickListener(this, view, 3));


        // Any exception while building the request or starting the load is printed and ignored.
        // mInterstitialAd then stays null, so the rows open their screens without an ad.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            mInterstitialAd = null;

            InterstitialAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest,  new InterstitialLoadCallback(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the view; lookups and listeners wait for onViewCreated, which receives
        // this view.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onResume() {
        // onResume also runs right after onViewCreated on first display, so a new fragment starts
        // two ad loads, and each one clears mInterstitialAd first.
        super.onResume();

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd = null;

        InterstitialAd.load(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,  new InterstitialLoadCallback(this, 3));

        // Re-reads the gesture setting so that a change made while this screen was hidden shows on
        // return. The listener is already attached at this point, so a differing value fires it.
        if (gestureToggle != null) {
            gestureToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(hostActivity).getBoolean("CONTROL_GESTURE",true));
        }
    }


    @Override
    public void onClick(View v) {

        // Opens the tiles color picker with alpha and brightness bars; confirm goes to
        // TilesColorSelectedListener. This is onClick's only early return. The later branches are
        // separate ifs, but a view has one id, so at most one of them matches.
        if (v.getId() == R.id.employeeList) {
            ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(hostActivity);
            builder.attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(10);
            builder.setTitle("Pick tiles color");
            builder.setPositiveButton(getString(R.string.confirm), new TilesColorSelectedListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new DialogButtonListener(0));
            builder.getColorPickerView().setFlagView(new BubbleFlag(hostActivity));
            builder.create().show();
            return;
        }


        // Help opens directly when getUserBalance() is nonzero. Otherwise the static pendingCount
        // is incremented, and on reaching 1 it is reset and an ad is shown carrying the help
        // intent. Starting from 0, a click goes 0 to 1 to 0 and shows the ad.
        if (v.getId() == R.id.settingLayoutHelp) {
            Intent i=new Intent(getActivity(), HelpActivity.class);
            SplashLaunchActivity splashLaunchActivity=new SplashLaunchActivity();
            Activity c=getActivity();
            try {
                if (MyOneApplication.getUserBalance() != 0) {
                    c.startActivity(i);


                } else {
                    try {
                        SplashLaunchActivity.pendingCount++;
                        if (SplashLaunchActivity.pendingCount == 1) {

                            SplashLaunchActivity.pendingCount=0;
                            splashLaunchActivity.pendingIntent=i;
                            splashLaunchActivity.showInterstitialAd(c, c, i);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The view intent is limited to one browser package. If that package is not installed,
        // startActivity throws ActivityNotFoundException, which is caught and printed.
        if (v.getId() == R.id.settingLayoutOwnApps) {
            Uri uri = Uri.parse("");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }


        if (v.getId() == R.id.settingLayoutFilter) {
            // pendingTarget 2 lets the ad's dismissal open the app list; without an ad it opens
            // directly.
            pendingTarget=2;
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Intent i=new Intent(getActivity(),AppsListActivity.class);
                startActivity(i);
            }
        }



        if (v.getId() == R.id.settingLayoutFilterApps) {
            // Same pattern as above, with pendingTarget 1 for the app filter list.
            pendingTarget=1;
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Intent i=new Intent(getActivity(),AppsFilterListActivity.class);
                startActivity(i);
            }
        }

        // Follows the same ad-or-direct pattern as the filter rows, but pendingTarget is set to 3
        // only after an ad is shown. Without an ad it keeps its previous value.
        if (v.getId() == R.id.faceIdSettingLayout) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                pendingTarget=3;
            } else {
                Intent i=new Intent(getActivity(),FaceIDSettingsActivity.class);
                startActivity(i);
            }
        }

        // Edge lighting follows the face ID pattern, using pendingTarget 4.
        if (v.getId() == R.id.edgeLightSettingsLayout) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                pendingTarget=4;
            } else {
                Intent i=new Intent(getActivity(),EdgeLightingSettingsActivity.class);
                startActivity(i);
            }
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent Data) {

        // Runs for any requestCode and treats the returned URI's path as a filesystem path, which
        // holds for a file URI. A 1133 result also passes through here before its MediaStore
        // lookup below.
        if(Data!=null) {
            Uri uri = Data.getData();

                if (uri != null) {
                    String path = uri.getPath();

                        File f = new File(path);

                        // Only a path naming an existing file is loaded; the decoded bitmap goes
                        // to ContextBitmapTarget.
                        if (f.exists()) {

                            // load the picked file as a bitmap
                            com.bumptech.glide.Glide.with(hostActivity).asBitmap().load(path).into(new ContextBitmapTarget(this));

                        }


                }




        }


        // Request 1133 resolves the picked image to a filesystem path through the MediaStore DATA
        // column instead of using the URI path.
        if (requestCode == 1133) {
            if (Data != null) {
                Uri selectedImageUri = Data.getData();
                if (selectedImageUri != null) {

                    String selectedImagePath=null;
                    {

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = null;
                        try {
                            cursor = hostActivity.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();

                                // getColumnIndex returns -1 when the provider has no DATA column;
                                // the path then stays null and nothing is loaded. The cursor is
                                // closed on both branches and in the catch.
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                                if(columnIndex==-1)
                                {
                                    cursor.close();

                                }
                                else {
                                    String picturePath = cursor.getString(columnIndex);
                                    cursor.close();

                                    selectedImagePath = picturePath;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                    }

                    // A null path and a path to a file that does not exist both end the request
                    // without loading anything.
                    if (selectedImagePath != null) {


                        File f = new File(selectedImagePath);

                        if (f.exists()) {


                            // This path delivers the bitmap to a BitmapTarget, not to
                            // ContextBitmapTarget.
                            com.bumptech.glide.Glide.with(hostActivity).asBitmap().load(selectedImagePath).into(new BitmapTarget());

                        }



                    }


                }
            }
        }

        // Request 9 stores under Lockscreen whether drawing overlays is now allowed, decided by
        // the live permission check rather than resultCode. commit writes synchronously before the
        // method returns.
        if (requestCode == 9) {
            if (Settings.canDrawOverlays(hostActivity))
            {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(hostActivity).edit();
                editor.putBoolean("Lockscreen", true);
                editor.commit();

            }
            else
            {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(hostActivity).edit();
                editor.putBoolean("Lockscreen", false);
                editor.commit();
            }

        } }




}
