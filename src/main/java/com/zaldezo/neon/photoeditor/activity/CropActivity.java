/*
 * Lets the user crop and rotate an image named by a string extra, then stores the cropped bitmap
 * through BaseActivity.setFinalCropedImage and moves on to EditActivity. onCreate first binds
 * views and fills the horizontal aspect-ratio menu through initCrop. It then wires the save, close
 * and rotate buttons and loads the image into the CropImageView. Tapping a menu item scrolls that
 * item to the centre of the strip and switches the crop mode by the item's id. Each resume of the
 * screen clears EditActivity's static bitmaps.
 */
package com.zaldezo.neon.photoeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldezo.neon.photoeditor.Interface.bottomMenuItemClickListener;
import com.zaldezo.neon.photoeditor.R;
import com.zaldezo.neon.photoeditor.activity.utils.MenuLoad;
import com.zaldezo.neon.photoeditor.adapter.BottomMenuAdapter;
import com.zaldezo.neon.photoeditor.app.Ads;
import com.zaldezo.neon.photoeditor.constants.Constants;
import com.zaldezo.neon.photoeditor.customlibs.simplecropview.CropImageView;
import com.zaldezo.neon.photoeditor.customlibs.simplecropview.callback.LoadCallback;
import com.zaldezo.neon.photoeditor.model.BottomMenuModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends AppCompatActivity{

    public DisplayImageOptions options = Constants.options;

    ImageButton buttonRotateLeft;
    ImageButton buttonRotateRight;

    private Uri mSourceUri = null;
    /**
     * Both callbacks are empty, so load success and load failure leave the screen unchanged.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    /**
     * One listener serves both rotate buttons and picks the direction by view id: left turns by
     * -90 degrees, right by +90.
     */
    View.OnClickListener RotateListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.buttonRotateLeft:
                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.buttonRotateRight:
                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
            }

        }
    };

    RelativeLayout main_layout;
    CropImageView iv_cropimage;
    ImageView btnClose;
    ImageView btnSave;

    private RelativeLayout ration_16_9, ration_9_16,ration_1_1, ration_3_2, ration_free;

    private ImageLoader imageLoader;
    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initCrop, because its findViewById calls need these views.
        setContentView(R.layout.activity_crop);
        // initCrop also assigns imageLoader, which the init call below relies on.
        initCrop();
        ads=new Ads(getApplicationContext());


        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null crop result ends the screen without storing anything or opening the
                // editor.
                if(iv_cropimage.getCroppedBitmap() == null){
                    finish();
                    return;
                }
              // The crop is stored through BaseActivity because the intent built below carries no
              // image data.
              BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedBitmap());
                    Intent lIntent = new Intent(CropActivity.this, EditActivity.class);
                    lIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent goes to Ads.showInterstitial rather than to startActivity.
                    ads.showInterstitial(lIntent);
                // finish runs right after the intent is handed off, so this screen is not left on
                // the back stack.
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        String image = getIntent().getStringExtra("imageuri");
        if (!image.contains("content"))
            image = "file://" + image;

        // A fresh activity instance starts with mSourceUri null, so on creation the parsed extra
        // is the value used.
        if (mSourceUri == null) {
            mSourceUri = Uri.parse(image);
        }

        // execute reports the outcome of the load to mLoadCallback.
        iv_cropimage.load(mSourceUri)
                .execute(mLoadCallback);

        buttonRotateLeft.setOnClickListener(RotateListener);
        buttonRotateRight.setOnClickListener(RotateListener);
    }


    private RecyclerView BottomMenuRecyclerView;
    LinearLayoutManager horizontalLayoutManager;
    private BottomMenuAdapter mbottomMenuAdapter;
    private List<BottomMenuModel> BottomMenuList = new ArrayList<>();
    /**
     * Runs from onCreate after setContentView; loadMenu comes first and looks up its own
     * RecyclerView.
     */
    public void initCrop() {
        loadMenu();

        buttonRotateLeft = findViewById(R.id.buttonRotateLeft);
        buttonRotateRight = findViewById(R.id.buttonRotateRight);
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        main_layout = findViewById(R.id.main_layout);

        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
    }


    /**
     * Centres the tapped item: a 1080px strip and a 200px item give an offset of 540 - 100 = 440,
     * where the item's left edge is placed. The scroll uses the child position from the
     * RecyclerView, while the mode lookup uses the position argument.
     */
    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            int itemPosition = BottomMenuRecyclerView.getChildPosition(v);
            int widthOfItem = v.getWidth();
            int widthOfRecyclerview = BottomMenuRecyclerView.getWidth();
            int halfTotalOfLayout = widthOfRecyclerview / 2;
            int halfItem = widthOfItem / 2;
            int leftOfItem = halfTotalOfLayout - halfItem;
            horizontalLayoutManager.scrollToPositionWithOffset(itemPosition, leftOfItem);
            // Item ids 1 to 9 select modes, ids 8 and 9 set custom 2:1 and 2:3 ratios, and any
            // other id leaves the crop mode unchanged.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1:
                    iv_cropimage.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case 2:
                    iv_cropimage.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case 3:
                    iv_cropimage.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case 4:
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case 5: iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case 6: iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case 7 :
                    iv_cropimage.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case 8:
                    iv_cropimage.setCustomRatio(2, 1);
                    break;
                case 9:
                    iv_cropimage.setCustomRatio(2, 3);
                    break;
            }

        }
    };

    private void loadMenu() {


        MenuLoad lMenuLoad = new MenuLoad(this);
        BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        // The adapter is given this same list instance, so the addAll and notifyDataSetChanged
        // below make the items appear.
        mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), BottomMenuList,listener);
        horizontalLayoutManager = new LinearLayoutManager(CropActivity.this, LinearLayoutManager.HORIZONTAL, false);
        BottomMenuRecyclerView.setLayoutManager(horizontalLayoutManager);
        BottomMenuRecyclerView.setAdapter(mbottomMenuAdapter);
        BottomMenuList.addAll(lMenuLoad.getBottomMenuCropList());
        mbottomMenuAdapter.notifyDataSetChanged();
        mbottomMenuAdapter.setSel(0);
    }




    /**
     * Inserts the bitmap into the shared media store with the title "Title" and parses the
     * returned path string into a Uri.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both static bitmaps in EditActivity are reset every time this screen resumes, including
        // the first time it is shown.
        EditActivity.origBitmap = null;
        EditActivity.updateBitmap = null;
    }
}
