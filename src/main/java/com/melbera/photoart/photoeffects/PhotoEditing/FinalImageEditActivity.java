/*
 * An editing screen that places stickers and text over the cropped image, then saves the combined
 * layout as a JPEG and opens the share screen. onCreate binds the views, loads the color arrays
 * and the font asset list, and attaches adapters and listener objects, each of which is given this
 * activity. Picked stickers and finished text become StickerView children of mainLayout;
 * activeSticker marks the one in edit mode, and stickerViews keeps every sticker added. The top
 * bar has two modes: back and save normally, and close and done while the text editor panel is
 * open. loadColors must run before the adapters that read rainbowColors and textColors are built.
 */
package com.melbera.photoart.photoeffects.PhotoEditing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melbera.photoart.photoeffects.R;
import com.melbera.photoart.photoeffects.ShareImageActivity;
import com.melbera.photoart.photoeffects.StickerView;
import com.melbera.photoart.photoeffects.ViewClass.HorizontalListView;
import com.melbera.photoart.photoeffects.adapter.BackgroundAdapter;
import com.melbera.photoart.photoeffects.adapter.ColorAdapter;
import com.melbera.photoart.photoeffects.adapter.FilterAdapter;
import com.melbera.photoart.photoeffects.adapter.FontAdapter;
import com.melbera.photoart.photoeffects.adapter.StickerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.advertise.admodule.AdBaseActivity;

/**
 * Several handlers below wrap their work in a lambda returning null and pass it to runWithAd,
 * which is inherited through AdBaseActivity.
 */
public class FinalImageEditActivity extends AdBaseActivity {

	Animation fadeInAnim;
	Animation fadeOutAnim;
	boolean pendingEdit;
	int pendingIndex;
	/**
	 * Set to true by the done handler after a text sticker is added; being static, it outlives
	 * this activity instance.
	 */
	public static boolean textAdded;
	public static Bitmap savedBitmap;
	ImageView backButton;
	ImageView closeButton;
	ImageView saveButton;
	ImageView doneButton;
	ImageView mainImage;
	RelativeLayout mainLayout;
	LinearLayout filterLayout;
	LinearLayout stickerLayout;
	LinearLayout textLayout;
	LinearLayout textDemoLayout;
	HorizontalListView filterList;
	HorizontalListView stickerList;
	ImageView fontIcon;
	ImageView colorIcon;
	ImageView shadowIcon;
	ImageView bgIcon;
	ImageView opacityIcon;

	GridView fontGrid;
	GridView colorGrid;
	GridView shadowGrid;
	GridView bgGrid;
	LinearLayout editTextLayout;
	LinearLayout textColorLayout;
	LinearLayout textFontLayout;
	LinearLayout textOpacityLayout;
	LinearLayout textShadowLayout;
	LinearLayout textBgLayout;
	LinearLayout mainTextLayout;
	LinearLayout textFontButton;
	LinearLayout textColorButton;
	LinearLayout textOpacityButton;
	LinearLayout textShadowButton;
	LinearLayout textBgButton;
	/**
	 * The sticker currently in edit mode, or null until the first sticker is added;
	 * setActiveSticker switches the previous one off first, so at most one is in edit mode through
	 * that path.
	 */
	StickerView activeSticker;
	boolean shadowOn = true;
	TextView fontLabel;
	TextView colorLabel;
	TextView shadowLabel;
	TextView bgLabel;
	TextView opacityLabel;
	int textColor = Color.GREEN;
	EditText editText;
	/**
	 * Copied from editText's alpha when done is pressed, then applied to the bitmap sticker made
	 * from that text.
	 */
	float textAlpha = 1.0f;
	SeekBar opacitySeekBar;
	/**
	 * Both color arrays stay null until loadColors fills them from array resources, so any adapter
	 * built from them has to be created after that call.
	 */
	public int[] rainbowColors;
	public int[] textColors;
	/**
	 * Asset paths such as font/name.ttf after loadFonts prefixes them; static, so it holds the
	 * most recent listing across instances.
	 */
	public static String[] fontFiles;

	/**
	 * One adapter over textColors backs both the text color grid and the shadow grid, so a
	 * position means the same swatch in both; only the click listeners differ.
	 */
	private void setupColorGrids() {
		ColorAdapter adapter = new ColorAdapter(this, this.textColors);
		this.colorGrid.setAdapter(adapter);
		this.shadowGrid.setAdapter(adapter);
		this.colorGrid.setOnItemClickListener(new TextColorItemClickListener(this));
		this.shadowGrid.setOnItemClickListener(new ShadowItemClickListener(this));
	}

	/**
	 * Drawables offered in the sticker list, in display order, 83 in all; StickerAdapter receives
	 * this array, so a list position indexes into it.
	 */
	int[] stickerIds = new int[]{
			R.drawable.str_1,R.drawable.str_2,R.drawable.str_3,R.drawable.str_4,R.drawable.str_5,R.drawable.str_6,R.drawable.str_7,R.drawable.str_8,R.drawable.str_9,
			R.drawable.str_10,R.drawable.str_11,R.drawable.str_12,R.drawable.str_13,R.drawable.str_14,R.drawable.str_15,R.drawable.str_16,R.drawable.str_17,R.drawable.str_18,
			R.drawable.str_19,R.drawable.str_20,R.drawable.str_21,R.drawable.str_22,R.drawable.str_23,R.drawable.str_24,R.drawable.str_25,R.drawable.str_26,R.drawable.str_27,
			R.drawable.str_28,R.drawable.str_29,R.drawable.str_30,R.drawable.str_31,R.drawable.str_32,R.drawable.str_33,R.drawable.str_34,R.drawable.str_35,R.drawable.str_36,
			R.drawable.str_37,R.drawable.str_38,R.drawable.sum1,R.drawable.sum2,R.drawable.sum3,R.drawable.sum4,R.drawable.sum5,R.drawable.sum6,R.drawable.sum7,
			R.drawable.sum8,R.drawable.sum9,R.drawable.sum10,R.drawable.sum11,R.drawable.sum12,R.drawable.sum13,R.drawable.sum14,R.drawable.sum15,R.drawable.sum16,R.drawable.sum17,
			R.drawable.sum18,R.drawable.sum19,R.drawable.sum20,R.drawable.sum21,R.drawable.sum22,R.drawable.sum23,R.drawable.sum24,R.drawable.sum25,R.drawable.sum26,R.drawable.sum27,
			R.drawable.str_39,R.drawable.str_40,R.drawable.str_41,R.drawable.str_42,R.drawable.str_43,R.drawable.str_44,R.drawable.str_45,R.drawable.str_46,R.drawable.str_47,
			R.drawable.str_48,R.drawable.str_49,R.drawable.str_50,R.drawable.str_51,R.drawable.str_52,R.drawable.str_53,R.drawable.str_54,R.drawable.str_55,R.drawable.str_56};

    /**
     * Guarded because no sticker exists until the first one is added; clears edit mode without
     * changing which sticker activeSticker refers to.
     */
    final void deselectSticker() {
        if (this.activeSticker != null) {
            this.activeSticker.setInEdit(false);
        }
    }

	/**
	 * Each tab of the text editor gets its own listener object holding this activity, which shows
	 * its panel or, for shadow, handles the toggle.
	 */
	private void setupTextButtons() {
		// Every text panel except the font panel starts hidden.
		this.textColorLayout.setVisibility(View.GONE);
		this.textBgLayout.setVisibility(View.GONE);
		this.textOpacityLayout.setVisibility(View.GONE);
		this.textShadowLayout.setVisibility(View.GONE);
		this.textFontButton.setOnClickListener(new FontPanelClickListener(this));
		this.textColorButton.setOnClickListener(new ColorPanelClickListener(this));
		this.textBgButton.setOnClickListener(new BackgroundPanelClickListener(this));
		this.textShadowButton.setOnClickListener(new ShadowToggleClickListener(this));
		this.textOpacityButton.setOnClickListener(new OpacityPanelClickListener(this));
	}

	/**
	 * Fades the view from transparent to opaque over 500 ms after a 20 ms delay, then reverses,
	 * repeating forever, so one full blink takes about a second; it stops only when clearAnimation
	 * is called on the view. Returns the same view so the call can be chained.
	 */
	public static View blinkView(View view) {
		Animation animation = new AlphaAnimation(0.00f, 1.00f);
		animation.setDuration(500); // duration - half a second
		animation.setStartOffset(20);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(Animation.INFINITE);
		view.startAnimation(animation);
		return view;
	}

	/**
	 * Every sticker added by addStickerFromResource or addBitmapSticker is appended here in the
	 * order it was created.
	 */
	final ArrayList<View> stickerViews = new ArrayList<View>();

	/**
	 * The filter strip is built from rainbowColors, so it depends on loadColors having run.
	 */
	private void setupFilterList() {
		FilterAdapter adapter = new FilterAdapter(this, this.rainbowColors);
		this.filterList.setAdapter(adapter);
		this.filterList.setOnItemClickListener(new FilterItemClickListener(this));
	}

    private void setupOpacitySeekBar() {
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
    }

	/**
	 * Picks in this list are handled by StickerItemClickListener, which receives this activity.
	 */
	private void setupStickerList() {
		StickerAdapter adapter = new StickerAdapter(this, this.stickerIds);
		this.stickerList.setAdapter(adapter);
		this.stickerList.setOnItemClickListener(new StickerItemClickListener(this));
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupClickListeners() {
		this.backButton.setOnClickListener(v -> FinalImageEditActivity.this.finish());
		// Leaving text mode through close discards the typed text and resets its opacity,
		// background and color, so nothing carries into the next text session.
		closeButton.setOnClickListener(v -> {
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            textDemoLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            hideKeyboard(this);
            editText.setText("");
            editText.clearFocus();
            editText.setAlpha(255);
            opacitySeekBar.setProgress(255);
            editText.setBackgroundColor(Color.TRANSPARENT);
            editText.setTextColor(Color.BLACK);
            textDemoLayout.startAnimation(fadeOutAnim);
        });
		// Deselecting first means no sticker is in edit mode when mainLayout, with the image and
		// every sticker in it, is rendered to a bitmap.
		this.saveButton.setOnClickListener(v -> runWithAd(() -> {
            deselectSticker();
            FinalImageEditActivity.savedBitmap = ImageEditing.getBitmapFromView(mainLayout);
            // Stored in the static savedBitmap so the bitmap stays reachable after this activity
            // finishes.
            FinalImageEditActivity.this.saveImage(FinalImageEditActivity.savedBitmap);
            // saveImage signals failure by leaving savedImagePath null; the user then stays on
            // this screen with a toast instead of moving to sharing.
            if (savedImagePath == null) {
                Toast.makeText(FinalImageEditActivity.this, R.string.save_failed, Toast.LENGTH_LONG).show();
                return null;
            }
            Intent intent = new Intent(FinalImageEditActivity.this, ShareImageActivity.class);
            FinalImageEditActivity.this.startActivity(intent);
            FinalImageEditActivity.this.finish();
            return null;
        }));
		// Turns the typed text into a bitmap sticker and then resets the editor the same way the
		// close handler does, with the hint color also set to black.
		this.doneButton.setOnClickListener(v -> runWithAd(() -> {
            hideKeyboard(FinalImageEditActivity.this);
            // Empty input creates no sticker and keeps text mode open, showing an error on the
            // field.
            if (editText.length() != 0) {
                FinalImageEditActivity.textAdded = true;
                FinalImageEditActivity.this.textAlpha = editText.getAlpha();
                // The caret is hidden only while the EditText is rendered, so it does not end up
                // in the sticker bitmap, and it is shown again right after.
                editText.setCursorVisible(false);
                FinalImageEditActivity.this.addBitmapSticker(ImageEditing.getBitmapFromView(editText));
                editText.setCursorVisible(true);
                backButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                textDemoLayout.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.GONE);
                editText.setText("");
                editText.clearFocus();
                editText.setAlpha(255);
                opacitySeekBar.setProgress(255);
                editText.setBackgroundColor(Color.TRANSPARENT);
                editText.setTextColor(Color.BLACK);
                editText.setHintTextColor(Color.BLACK);
                textDemoLayout.startAnimation(fadeOutAnim);
            } else {
                editText.setError("Please Enter Something !!");
            }
            return null;
        }));
		this.mainImage.setOnClickListener(v -> deselectSticker());
		this.filterLayout.setOnClickListener(v -> {
        });
		this.stickerLayout.setOnClickListener(v -> {
        });
		// Opening the text panel only acts when it is hidden; a second tap while it is visible
		// does nothing.
		this.textLayout.setOnClickListener(v -> runWithAd(() -> {
            if (textDemoLayout.getVisibility() == View.GONE) {
                textDemoLayout.startAnimation(fadeInAnim);
                textDemoLayout.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
            return null;
        }));
		// Showing the filter strip hides the sticker strip and the reverse, so at most one strip
		// is visible after either tap; a tap on an already visible strip changes nothing.
		this.filterLayout.setOnClickListener(v -> runWithAd(() -> {
            if (filterList.getVisibility() == View.GONE) {
                filterList.startAnimation(fadeInAnim);
                filterList.setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
            }
            return null;
        }));
		this.stickerLayout.setOnClickListener(v -> runWithAd(() -> {
            if (stickerList.getVisibility() == View.GONE) {
                stickerList.startAnimation(fadeInAnim);
                stickerList.setVisibility(View.VISIBLE);
                filterList.setVisibility(View.GONE);
            }
            return null;
        }));
		// Tapping anywhere in the edit area, not just on the field, brings up the keyboard.
		this.editTextLayout.setOnClickListener(v -> showKeyboard());
	}

    /**
     * Background swatches reuse the textColors array, so the background choices match the text
     * color choices.
     */
    private void setupBgList() {
        BackgroundAdapter adapter = new BackgroundAdapter(this, textColors);
        bgGrid.setAdapter(adapter);
        bgGrid.setOnItemClickListener(new BackgroundItemClickListener(this));
    }

	private void loadFonts() {
		try {
			// Lists file names under the assets font folder; if this throws, fontFiles keeps
			// whatever it held before.
			fontFiles = getAssets().list("font");
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// With no listing the font grid gets no adapter and stays empty; an empty listing yields
		// an adapter with no items.
		if (fontFiles != null) {
			for (int i = 0; i < fontFiles.length; i++) {
				// Turns a bare name into an asset path, e.g. a.ttf becomes font/a.ttf, which is
				// the form the font adapter and listener receive.
				FinalImageEditActivity.fontFiles[i] = "font/" + FinalImageEditActivity.fontFiles[i];
			}
			FontAdapter adapter = new FontAdapter(this, FinalImageEditActivity.fontFiles);
			this.fontGrid.setAdapter(adapter);
			this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
		}
	}

	/**
	 * Copies two color array resources into int arrays; an entry that cannot be read as a color
	 * becomes 0, which is fully transparent.
	 */
	public void loadColors() {
		TypedArray ta = getApplication().getResources().obtainTypedArray(R.array.rainbow);
		this.rainbowColors = new int[ta.length()];
		for (int i = 0; i < ta.length(); i++) {
			this.rainbowColors[i] = ta.getColor(i, 0);
		}
		// A TypedArray has to be recycled once read; both are released right after copying.
		ta.recycle();
		TypedArray arr = getApplication().getResources().obtainTypedArray(R.array.textcolorarr);
		this.textColors = new int[arr.length()];
		for (int i = 0; i < arr.length(); i++) {
			this.textColors[i] = arr.getColor(i, 0);
		}
		arr.recycle();
	}

	/**
	 * Because toggleSoftInputFromWindow toggles, calling this while the keyboard is already
	 * showing can hide it; focus still moves to the edit field either way.
	 */
	public void showKeyboard() {
		((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(this.editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		this.editText.requestFocus();
	}

    /**
     * In text mode, back only closes the text panel and restores back and save; unlike close, it
     * leaves the typed text and its styling as they are. Otherwise back ends the activity.
     */
    @Override
    public void onBackPressed() {
        if (textDemoLayout.getVisibility() == View.VISIBLE) {
            textDemoLayout.setVisibility(View.GONE);
            textDemoLayout.startAnimation(fadeOutAnim);
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hides the status bar before the layout is set, so the editor fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_finaledit);
		this.backButton = (ImageView) findViewById(R.id.back);
		this.closeButton = (ImageView) findViewById(R.id.close);
		this.saveButton = (ImageView) findViewById(R.id.save);
		this.doneButton = (ImageView) findViewById(R.id.done);
		this.mainImage = (ImageView) findViewById(R.id.mainimg);
		this.mainLayout = (RelativeLayout) findViewById(R.id.mainRL);
		this.filterLayout = (LinearLayout) findViewById(R.id.filterLL);
		this.stickerLayout = (LinearLayout) findViewById(R.id.stickerLL);
		this.textLayout = (LinearLayout) findViewById(R.id.textLL);
		this.textDemoLayout = (LinearLayout) findViewById(R.id.TextDemo);
		this.filterList = (HorizontalListView) findViewById(R.id.filtertv);
		this.stickerList = (HorizontalListView) findViewById(R.id.stickerlv);
		this.colorIcon = (ImageView) findViewById(R.id.ic_color);
		this.fontIcon = (ImageView) findViewById(R.id.ic_font);
		this.bgIcon = (ImageView) findViewById(R.id.ic_bg);
		this.opacityIcon = (ImageView) findViewById(R.id.ic_opacity);
		this.shadowIcon = (ImageView) findViewById(R.id.ic_shadow);
		this.shadowLabel = (TextView) findViewById(R.id.textview_shadow);
		this.bgLabel = (TextView) findViewById(R.id.textview_bg);
		this.colorLabel = (TextView) findViewById(R.id.textview_color);
		this.fontLabel = (TextView) findViewById(R.id.textview_font);
		this.opacityLabel = (TextView) findViewById(R.id.textview_opacity);
        // Shows whatever FreeCropActivity.croppedBitmap holds when this screen opens; if it is
        // null the image view stays empty.
        mainImage.setImageBitmap(FreeCropActivity.croppedBitmap);
		this.opacitySeekBar = (SeekBar) findViewById(R.id.seek_opacity);
		this.fontGrid = (GridView) findViewById(R.id.fontGV);
		this.colorGrid = (GridView) findViewById(R.id.colorGV);
		this.shadowGrid = (GridView) findViewById(R.id.shdaowGV);
		this.bgGrid = (GridView) findViewById(R.id.bgGV);
		this.editText = (EditText) findViewById(R.id.edittext);
		this.mainTextLayout = (LinearLayout) findViewById(R.id.maintextLL);
		this.editTextLayout = (LinearLayout) findViewById(R.id.edittextLL);
		this.textFontLayout = (LinearLayout) findViewById(R.id.textfontLL);
		this.textColorLayout = (LinearLayout) findViewById(R.id.textcolorLL);
		this.textBgLayout = (LinearLayout) findViewById(R.id.textbgLL);
		this.textShadowLayout = (LinearLayout) findViewById(R.id.textshadowLL);
		this.textOpacityLayout = (LinearLayout) findViewById(R.id.textopacityLL);
		this.textFontButton = (LinearLayout) findViewById(R.id.text_font);
		this.textColorButton = (LinearLayout) findViewById(R.id.text_color);
		this.textShadowButton = (LinearLayout) findViewById(R.id.text_shadow);
		this.textBgButton = (LinearLayout) findViewById(R.id.text_bg);
		this.textOpacityButton = (LinearLayout) findViewById(R.id.text_opacity);
        // Both animations are loaded before the handlers that play them can be triggered.
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fadein);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		// Listener lambdas read fields only when clicked, so wiring them before the adapters exist
		// is fine; loadColors, however, must come before the color, background and filter setups
		// that use its arrays.
		setupClickListeners();
		loadColors();
		setupColorGrids();
		loadFonts();
		setupBgList();
		setupFilterList();
		setupStickerList();
		setupTextButtons();
		setupOpacitySeekBar();
		// The font tab is the one shown at start: its label and icon blink and its button is
		// painted black, while the other tabs have their animations cleared.
		blinkView(this.fontLabel);
		blinkView(this.fontIcon);
		this.shadowLabel.clearAnimation();
		this.opacityLabel.clearAnimation();
		this.colorLabel.clearAnimation();
		this.bgLabel.clearAnimation();
		this.shadowIcon.clearAnimation();
		this.opacityIcon.clearAnimation();
		this.colorIcon.clearAnimation();
		this.bgIcon.clearAnimation();
		this.textFontButton.setBackgroundColor(ContextCompat.getColor(this, R.color.Black));
	}

    /**
     * Adds a drawable as a new sticker on top of the layout and makes it the one in edit mode; the
     * operation listener is given both this activity and the new sticker.
     */
    final void addStickerFromResource(int drawableId) {
        deselectSticker();
        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(drawableId);
        stickerView.setOperationListener(new ResourceStickerOperationListener(this, stickerView));
        // The sticker is sized to fill mainLayout, the same size addBitmapSticker uses.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.addView(stickerView, params);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
    }

    /**
     * Uses the focused view's window token; with nothing focused, a fresh View stands in so
     * getWindowToken has an object to be called on.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = context.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(context);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

	/**
	 * Same steps as addStickerFromResource, except the content is a bitmap and the sticker takes
	 * the opacity stored in textAlpha.
	 */
	private void addBitmapSticker(Bitmap bitmap) {
		deselectSticker();
		StickerView stickerView = new StickerView(this);
		stickerView.setBitmap(bitmap);
		stickerView.setAlpha(this.textAlpha);
		stickerView.setOperationListener(new BitmapStickerOperationListener(this, stickerView));
		// Fills mainLayout, the same size used for resource stickers.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.mainLayout.addView(stickerView, params);
		this.stickerViews.add(stickerView);
		setActiveSticker(stickerView);
	}

	public static String savedImagePath;
	/**
	 * Writes the bitmap as a JPEG at quality 100 to a folder named after the app under the
	 * external storage root, recording the plain file path in savedImagePath.
	 */
	private void saveImage(Bitmap imageBitmap) {
		String timeStamp;
		String path;
		Log.v("TAG", "saveImageInCache is called");
		File myDir = Environment.getExternalStorageDirectory();
		myDir = new File(myDir.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
		myDir.mkdirs();
		// The name is year, month and day, an underscore, then hours, minutes and seconds plus
		// .jpg; two saves within the same second get the same name, and the second write replaces
		// the first file.
		timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		timeStamp += ".jpg";
		File outFile = new File(myDir, timeStamp);
		path = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + timeStamp;
		// Set before the write and cleared when writing fails, so the caller can tell the two apart.
		savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + timeStamp;
		try (FileOutputStream out = new FileOutputStream(outFile)) {
			// compress reports a failed write (e.g. a full storage) by returning false.
			if (!imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("JPEG not written");
			out.flush();
			out.close();
			// Asks the media scanner to index the new file. A failure while writing is printed and
			// leaves savedImagePath null.
			sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(path)));
		} catch (Exception e) {
			e.printStackTrace();
			savedImagePath = null;
		}
	}

	/**
	 * The argument must not be null, since edit mode is switched on for it right away; the
	 * previous active sticker is switched off first.
	 */
	void setActiveSticker(StickerView stickerView) {
		if (this.activeSticker != null) {
			this.activeSticker.setInEdit(false);
		}
		this.activeSticker = stickerView;
		this.activeSticker.setInEdit(true);
	}

}
