/*
 * Screen for picking images or videos from the device, with an optional camera preview. onCreate
 * inflates the layout, checks that each required view exists, builds the view model from intent
 * extras and saved state, and binds its live data to observers and click handlers. It then checks
 * storage permission and loads media unless access is denied. onResume refreshes the count and
 * media state and, after the first stop, rechecks permission and reloads; the camera controller is
 * built only once CAMERA permission is held. Results from launched screens either finish this
 * screen, feed returned paths into the selection, or run back handling.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.district.R;
import com.application.zomato.gooutandroid.home.ui.GrantPermissionClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.permissions.PermissionDeniedDialogListener;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionMediaTypeUtils;
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType;
import com.zomato.android.zcommons.permissions.StoragePermissionStatus;
import com.zomato.android.zcommons.permissions.StoragePermissionUtils;
import com.zomato.android.zmediakit.databinding.ActivityMediaBinding;
import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel;
import com.zomato.lifecycle.LiveDataBinder;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;

import java.util.ArrayList;

public class SelectMediaActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds every view found in onCreate; it is null until then, so observers and listeners must
     * not run before onCreate assigns it.
     */
    public ActivityMediaBinding binding;

    /**
     * Set when setupCamera builds a controller and cleared in onDestroy; onResume reads it to
     * retry camera setup after CAMERA is granted later.
     */
    public boolean cameraInitialized;
    /**
     * Built in onCreate and read by every observer and listener; among this activity's methods,
     * only onDestroy checks it for null.
     */
    public SelectMediaViewModel viewModel;

    /**
     * Storage type for the permission check in onResume; it starts as IMAGES and onCreate replaces
     * it from the media_type extra.
     */
    public StoragePermissionMediaType mediaType = StoragePermissionMediaType.IMAGES;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts; PermissionResultCallback receives the grant results.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this));

    /**
     * True until the first onStop; while it is true, onResume skips the permission recheck because
     * onCreate has just run that check.
     */
    public boolean isFirstLaunch = true;
    /**
     * Stays null when CAMERA is not granted; onDestroy releases it only when it is present.
     */
    public CameraPreviewController cameraController = null;

    /**
     * Type handed to the view model as its callback; it declares no methods.
     */
    public interface SelectMediaCallback {
    }

    /**
     * Returns false for every touch, so the event is not consumed and the album layout's click
     * listener still fires.
     */
    public static final class AlbumNameTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; it is set as content only after every required view is found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_select_media, (ViewGroup) null, false);
        // id tracks the view being looked up. If any lookup returns null, the nesting falls
        // through to the throw at the end, which names that id.
        int id = R.id.album_name;
        ZTextView albumName = (ZTextView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.album_name);
        if (albumName != null) {
            id = R.id.album_name_icon;
            ZIconFontTextView albumNameIcon = (ZIconFontTextView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.album_name_icon);
            if (albumNameIcon != null) {
                id = R.id.album_name_layout;
                LinearLayout albumNameLayout = (LinearLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.album_name_layout);
                if (albumNameLayout != null) {
                    id = R.id.appBarLayout;
                    // The app bar layout, like the toolbar further in, is only checked for
                    // presence and is not stored in the binding.
                    if (((AppBarLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.appBarLayout)) != null) {
                        id = R.id.back_arrow;
                        ZIconFontTextView backArrow = (ZIconFontTextView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.back_arrow);
                        if (backArrow != null) {
                            id = R.id.button_preview;
                            ZButton buttonPreview = (ZButton) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.button_preview);
                            if (buttonPreview != null) {
                                id = R.id.camera_preview;
                                PreviewView cameraPreview = (PreviewView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.camera_preview);
                                if (cameraPreview != null) {
                                    id = R.id.camera_preview_container;
                                    FrameLayout cameraPreviewContainer = (FrameLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.camera_preview_container);
                                    if (cameraPreviewContainer != null) {
                                        id = R.id.camera_preview_layout_container;
                                        FrameLayout cameraPreviewLayoutContainer = (FrameLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.camera_preview_layout_container);
                                        if (cameraPreviewLayoutContainer != null) {
                                            id = R.id.grant_permission;
                                            LinearLayout grantPermission = (LinearLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.grant_permission);
                                            if (grantPermission != null) {
                                                id = R.id.manage_access;
                                                ZButton manageAccess = (ZButton) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.manage_access);
                                                if (manageAccess != null) {
                                                    id = R.id.no_content_view;
                                                    NoContentView noContentView = (NoContentView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.no_content_view);
                                                    if (noContentView != null) {
                                                        id = R.id.partial_media_access;
                                                        LinearLayout partialMediaAccess = (LinearLayout) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.partial_media_access);
                                                        if (partialMediaAccess != null) {
                                                            id = R.id.partial_selected_message;
                                                            ZTextView partialSelectedMessage = (ZTextView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.partial_selected_message);
                                                            if (partialSelectedMessage != null) {
                                                                id = R.id.recycler_view;
                                                                RecyclerView recyclerView = (RecyclerView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.recycler_view);
                                                                if (recyclerView != null) {
                                                                    id = R.id.selected_media_count;
                                                                    ZTextView selectedMediaCount = (ZTextView) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.selected_media_count);
                                                                    if (selectedMediaCount != null) {
                                                                        id = R.id.toolbar;
                                                                        if (((Toolbar) androidx.compose.foundation.text.selection.d_2.a(rootView, R.id.toolbar)) != null) {
                                                                            // The root is cast to LinearLayout, so the layout's
                                                                            // root element must be a LinearLayout.
                                                                            this.binding = new ActivityMediaBinding((LinearLayout) rootView, albumName, albumNameIcon, albumNameLayout, backArrow, buttonPreview, cameraPreview, cameraPreviewContainer, cameraPreviewLayoutContainer, grantPermission, manageAccess, noContentView, partialMediaAccess, partialSelectedMessage, recyclerView, selectedMediaCount);
                                                                            setContentView(rootView);
                                                                            SelectMediaCallbackImpl callback = new SelectMediaCallbackImpl(this);
                                                                            // Arguments are the intent extras, overridden by any saved state
                                                                            Intent intent = getIntent();
                                                                            Bundle arguments = new Bundle();
                                                                            if (intent != null) {
                                                                                Bundle extras = intent.getExtras();
                                                                                if (extras != null) {
                                                                                    arguments.putAll(extras);
                                                                                }
                                                                            }
                                                                            if (bundle != null) {
                                                                                arguments.putAll(bundle);
                                                                            }
                                                                            // A new view model is built on every onCreate,
                                                                            // including re-creation; state written in
                                                                            // onSaveInstanceState reaches it only through the
                                                                            // merged arguments.
                                                                            this.viewModel = new SelectMediaViewModel(getApplicationContext(), callback, arguments);
                                                                            // Bound before the permission status is set and
                                                                            // media is loaded below, so these observers already
                                                                            // exist when those first values are produced.
                                                                            LiveDataBinder.observe(this.viewModel.albumName, this, new AlbumNameObserver(this));
                                                                            LiveDataBinder.observe(this.viewModel.selectedCount, this, new SelectedCountObserver(this));
                                                                            LiveDataBinder.observe(this.viewModel.permissionState, this, new PermissionStateObserver(this));
                                                                            LiveDataBinder.observe(this.viewModel.mediaList, this, new MediaListObserver(this));
                                                                            LiveDataBinder.observe(this.viewModel.actionEvent, this, new ActionEventObserver(this));
                                                                            TextView textView = this.binding.partialSelectedMessage;
                                                                            SelectMediaViewModel selectMediaViewModel = this.viewModel;
                                                                            selectMediaViewModel.getClass();
                                                                            // Fills the partial-access message with the app name
                                                                            // and the media type text for the view model's
                                                                            // storageMediaType.
                                                                            textView.setText(AtomicInitHolder.getFormattedString(R.string.commons_kit_partial_selected_message, AtomicInitHolder.getString(R.string.app_name), PermissionMediaTypeUtils.getMediaTypeText(selectMediaViewModel.storageMediaType)));
                                                                            // The camera preview area is shown or removed here
                                                                            // according to the view model's showCameraPreview
                                                                            // flag.
                                                                            this.binding.cameraPreviewContainer.setVisibility(this.viewModel.showCameraPreview ? View.VISIBLE : View.GONE);
                                                                            this.binding.manageAccess.setOnClickListener(new ManageAccessClickListener(this));
                                                                            this.binding.albumNameLayout.setOnClickListener(new OpenAlbumClickListener(this));
                                                                            this.binding.buttonPreview.setOnClickListener(new PreviewClickListener(this));
                                                                            this.binding.backArrow.setOnClickListener(new BackClickListener(this));
                                                                            // Mapping: a missing extra counts as an image;
                                                                            // media_type_image_and_video gives
                                                                            // IMAGES_AND_VIDEOS, media_type_video gives VIDEOS,
                                                                            // and any other string stays IMAGES. This reads the
                                                                            // intent directly, not the merged arguments.
                                                                            String stringExtra = getIntent().getStringExtra("media_type");
                                                                            if (stringExtra == null) {
                                                                                stringExtra = "media_type_image";
                                                                            }
                                                                            StoragePermissionMediaType storagePermissionMediaType = StoragePermissionMediaType.IMAGES;
                                                                            if (!stringExtra.equals("media_type_image_and_video")) {
                                                                                if (stringExtra.equals("media_type_video")) {
                                                                                    storagePermissionMediaType = StoragePermissionMediaType.VIDEOS;
                                                                                }
                                                                            } else {
                                                                                storagePermissionMediaType = StoragePermissionMediaType.IMAGES_AND_VIDEOS;
                                                                            }
                                                                            this.mediaType = storagePermissionMediaType;
                                                                            // The launcher is handed to this check, unlike the
                                                                            // onResume call, which passes null. Any status other
                                                                            // than DENIED, null included, triggers the first
                                                                            // loadMedia(false).
                                                                            StoragePermissionStatus status = StoragePermissionUtils.checkStoragePermission(this, this.permissionLauncher, true, null, storagePermissionMediaType);
                                                                            this.viewModel.permissionStatus.setValue(status);
                                                                            if (status != StoragePermissionStatus.DENIED) {
                                                                                this.viewModel.loadMedia(false);
                                                                            }
                                                                            // Camera setup runs whatever the storage status is,
                                                                            // since it depends only on CAMERA permission.
                                                                            setupCamera();
                                                                            this.binding.albumNameLayout.setOnTouchListener(new AlbumNameTouchListener());
                                                                            this.viewModel.setupRecyclerView(this.binding.recyclerView);
                                                                            // The primaryColor extra falls back to the theme's
                                                                            // themeColor500 attribute; the preview button
                                                                            // repeats the same lookup below.
                                                                            int primaryColor = getIntent().getIntExtra("primaryColor", ThemeUtils.getColorFromAttr(R.attr.themeColor500, this));
                                                                            this.binding.noContentView.setupButton(AtomicInitHolder.getString(R.string.grant_permission), new GrantPermissionClickListener(this), 1, 0);
                                                                            this.binding.noContentView.button.setButtonColor(primaryColor);
                                                                            // The albumNameColor extra defaults to
                                                                            // sushi_green_500 and tints both the album name and
                                                                            // its icon.
                                                                            int intExtra = getIntent().getIntExtra("albumNameColor", ThemeUtils.getColor(this, R.color.sushi_green_500));
                                                                            this.binding.albumName.setTextColor(intExtra);
                                                                            this.binding.albumNameIcon.setTextColor(intExtra);
                                                                            this.binding.buttonPreview.setButtonColor(getIntent().getIntExtra("primaryColor", ThemeUtils.getColorFromAttr(R.attr.themeColor500, this)));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the missing view's id, so a
        // layout without recycler_view fails with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Creates the preview controller only if CAMERA is granted.
     * cameraInitialized stays false otherwise, so onResume retries.
     */
    public final void setupCamera() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            // Each call builds a new controller without releasing an earlier one, so calls after
            // onCreate are guarded by cameraInitialized.
            this.cameraController = new CameraPreviewController(this, this, this.binding.cameraPreview);
            this.cameraInitialized = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful result for request 6969 runs the back handling with false
        // instead of true.
        if (requestCode == 6969 && resultCode == RESULT_OK) {
            this.viewModel.handleBack(false);
            return;
        }
        // Request 1 reads the image_paths string list; a missing or empty list changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("image_paths");
            if (stringArrayListExtra == null || stringArrayListExtra.size() <= 0) {
                return;
            }
            SelectMediaViewModel selectMediaViewModel = this.viewModel;
            MediaSelectionManager mediaSelectionManager = selectMediaViewModel.selectionManager;
            // The selection is marked modified first. With source EDIT_PROFILE the existing
            // selection is cleared, so the returned paths replace it rather than add to it.
            mediaSelectionManager.setModified(true);
            if (selectMediaViewModel.getSource() == SelectMediaSource.EDIT_PROFILE) {
                mediaSelectionManager.clearSelection();
            }
            mediaSelectionManager.addPaths(stringArrayListExtra);
            int size = stringArrayListExtra.size();
            // Each non-null path is sent as a media scanner broadcast through the view model's
            // context; a list with two paths and one null sends two broadcasts.
            for (int index = 0; index < size; index++) {
                String str = stringArrayListExtra.get(index);
                Context context = selectMediaViewModel.context;
                if (str != null) {
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(str)));
                }
            }
            return;
        }
        // An OK result for request 2 closes this screen; other request codes or cancelled results
        // do nothing here.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // handleBack(true) returning true means the view model handled back, so the default back
        // behaviour is skipped.
        if (this.viewModel.handleBack(true)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        this.cameraInitialized = false;
        CameraPreviewController cameraPreviewController = this.cameraController;
        if (cameraPreviewController != null) {
            // The controller and the view model are torn down before super.onDestroy, while this
            // activity is still intact.
            cameraPreviewController.release();
        }
        SelectMediaViewModel selectMediaViewModel = this.viewModel;
        if (selectMediaViewModel != null) {
            selectMediaViewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dialog color comes from the primaryColor extra and falls back to themeColor400 here, not
        // the themeColor500 used in onCreate.
        int intExtra = getIntent().getIntExtra("primaryColor", ThemeUtils.getColorFromAttr(R.attr.themeColor400, this));
        // For request 4, the dialog shows when the result is empty or the first permission was not
        // granted. permissions must be non-empty because permissions[0]
        // names the permission in the dialog.
        if (requestCode == 4 && ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) && permissions.length > 0)) {
            // Only the first result is inspected: with two permissions where only the second is
            // denied, no dialog shows; permissions[0] and the color go to the dialog listener.
            PermissionDialogHelper.showPermissionDeniedDialog(requestCode, this, new PermissionDeniedDialogListener(permissions[0], intExtra, this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SelectMediaViewModel selectMediaViewModel = this.viewModel;
        // Pushes the selection manager's current count, so the count label and preview button
        // match changes made while this screen was in the background.
        selectMediaViewModel.selectedCountSource.postValue(selectMediaViewModel.selectionManager.getSelectedCount());
        selectMediaViewModel.refreshMediaState();
        // Rechecks with a null launcher and the media type chosen in onCreate.
        StoragePermissionStatus status = StoragePermissionUtils.checkStoragePermission(this, null, true, null, this.mediaType);
        this.viewModel.getClass();
        // On the first resume this block is skipped and only the camera retry below can run.
        // Later, a non-null status is published and, unless it is DENIED, media reloads with true
        // and the camera is set up if still missing. For example, if storage access was granted
        // after leaving, the status updates, loadMedia(true) runs and setupCamera is retried.
        if ((status != null) && !this.isFirstLaunch) {
            this.viewModel.permissionStatus.setValue(status);
            if (status != StoragePermissionStatus.DENIED) {
                this.viewModel.loadMedia(true);
                if (!this.cameraInitialized) {
                    setupCamera();
                }
            }
        } else if (!this.cameraInitialized) {
            // Reached on the first resume or when the status is null; it retries camera setup
            // regardless of storage access.
            setupCamera();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the selection state is saved; it comes back in onCreate's bundle and is merged into
        // the view model's arguments.
        this.viewModel.selectionManager.saveState(bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set on the first stop, so every later onResume runs the full permission recheck.
        this.isFirstLaunch = false;
    }
}
