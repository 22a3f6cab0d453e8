/*
 * Runs a square-framed camera screen: it opens an android.hardware.Camera on the preview surface,
 * captures JPEG shots, turns each into a rotated, cropped square Bitmap and collects the results
 * as removable thumbnails until the photo limit is reached. Control moves from surfaceCreated or
 * onResume into startCamera, from the shutter button through takePicture into onPictureTaken, and
 * from a thumbnail tap through a confirm dialog back to showPreview. The flags capturing,
 * cameraReady and previewStarted gate the buttons: a capture clears cameraReady and
 * previewStarted, and only showPreview, through restartCamera, sets them again. Results and
 * navigation go out through DialogManager events rather than return values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.ImageParameters;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.loship_merchant.widget.CameraPreview;
import lozi.loship_merchant.widget.upload.ThumbnailView;

public class TakePhotoFragment extends BaseFragment implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener, Camera.PictureCallback, ActionbarUser.DoneClickListener, ThumbnailView.ThumbnailClickListener, ActionbarUser.BackClickListener {
    public static final String TAG = TakePhotoFragment.class.getSimpleName();

    public SurfaceHolder surfaceHolder;
    public RelativeLayout rootLayout;
    public ActionbarUser actionBar;
    public LinearLayout thumbnailContainer;

    public CameraPreview cameraPreview;
    public View loadingView;
    public View previewContainer;
    public View cameraControlView;
    public View libraryButton;
    public View nextButton;
    public View takeMoreButton;
    public ImageView takePhotoButton;
    public ImageView changeCameraButton;
    public ImageView flashButton;
    public ImageView previewImage;
    public ImageView focusAreaView;

    /**
     * Created in onAttach, enabled in onViewCreated and disabled in onPause, so it only listens
     * while the fragment is between those points.
     */
    public TakePhotoFragment.DeviceOrientationListener orientationListener;
    public ImageParameters imageParameters;

    /**
     * Read from the "upload_max_photo" argument in onCreate, 100 when absent; the Next and
     * Take-more buttons switch over when photos.size() reaches it.
     */
    public int maxPhotos;
    /**
     * Counts shots kept, raised in onPostExecute and lowered on thumbnail removal so it tracks
     * photos.size(); the gallery button offers maxPhotos minus this many slots.
     */
    public int photoCount = 0;
    /**
     * Holds a Camera.CameraInfo facing constant that is also passed to Camera.open as the camera
     * index, so it starts at the back value and is toggled by the change-camera button.
     */
    public int cameraId;

    /**
     * One of "auto", "on" or "off", cycled by the flash button and only applied when the current
     * camera lists it as supported.
     */
    public String flashMode = "auto";

    /**
     * True from the shutter tap until the processed photo is shown, so extra taps, camera switches
     * and focus touches are ignored meanwhile.
     */
    public boolean capturing = false;
    /**
     * Set once the preview runs and cleared after each capture, because the preview stops after
     * takePicture; camera buttons do nothing while it is false.
     */
    public boolean cameraReady = false;
    /**
     * Cleared on capture so showPreview knows to restart the camera; set again by a successful
     * startCamera.
     */
    public boolean previewStarted = false;

    public Camera camera;
    /**
     * Kept in the same order as the child views of thumbnailContainer, so an index in one list
     * addresses the matching entry in the other.
     */
    public List<Bitmap> photos;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        orientationListener = new TakePhotoFragment.DeviceOrientationListener(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        maxPhotos = getArguments().getInt("upload_max_photo", 100);
        imageParameters = new ImageParameters();
        cameraId = getBackCameraId();
        photos = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_take_photo_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvNotice = view.findViewById(R.id.tv_notice);

        libraryButton = view.findViewById(R.id.btn_library);
        libraryButton.setOnClickListener(this);
        rootLayout = (RelativeLayout) view;
        // Enabled here, paired with disable() in onPause; onAttach must already have created the
        // listener.
        orientationListener.enable();

        actionBar = (ActionbarUser) view.findViewById(R.id.action_bar);
        actionBar.setBackListener(this);
        previewContainer = view.findViewById(R.id.preview_container);
        loadingView = view.findViewById(R.id.vwLoading);

        cameraPreview = (CameraPreview) view.findViewById(R.id.surfaceView);
        // Registering as holder callback makes surfaceCreated open the camera once the surface
        // exists.
        cameraPreview.getHolder().addCallback(this);
        cameraPreview.setOnTouchListener(this);

        previewImage = (ImageView) rootLayout.findViewById(R.id.img_preview);
        cameraControlView = rootLayout.findViewById(R.id.camera_control);
        changeCameraButton = (ImageView) rootLayout.findViewById(R.id.btn_change_camera);
        flashButton = (ImageView) rootLayout.findViewById(R.id.btn_flash);
        takePhotoButton = (ImageView) rootLayout.findViewById(R.id.btn_take_photo);
        nextButton = rootLayout.findViewById(R.id.btn_next);
        takeMoreButton = rootLayout.findViewById(R.id.btn_take_more);
        actionBar.setDoneListener(this);

        // The focus marker is built in code and added to or removed from rootLayout on each touch,
        // so it never appears twice.
        focusAreaView = new ImageView(getContext());
        focusAreaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        focusAreaView.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_focus_area));

        flashButton.setOnClickListener(this);
        takeMoreButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        changeCameraButton.setOnClickListener(this);
        previewImage.setOnClickListener(this);
        cameraControlView.setOnClickListener(this);

        // The switch button only shows on devices reporting more than one camera.
        if (Camera.getNumberOfCameras() > 1) {
            changeCameraButton.setVisibility(View.VISIBLE);
        }

        updateFlashIcon();

        thumbnailContainer = (LinearLayout) rootLayout.findViewById(R.id.lnl_thumbnail);

        // The one-shot layout pass runs for every new view, because it sets margins from
        // measured sizes that a freshly inflated view does not have.
        {
            cameraPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Runs once after the first layout, when the preview has real sizes; every
                    // margin below uses the preview width so the controls start just below a
                    // square of that width at the top of the preview.
                    imageParameters.previewWidth = getCameraPreview(TakePhotoFragment.this).getWidth();
                    imageParameters.previewHeight = getCameraPreview(TakePhotoFragment.this).getHeight();
                    imageParameters.coverHeight = imageParameters.coverWidth = imageParameters.calculateCoverSize();

                    RelativeLayout.LayoutParams controlLayoutParams = (RelativeLayout.LayoutParams) cameraControlView.getLayoutParams();
                    controlLayoutParams.topMargin = getCameraPreview(TakePhotoFragment.this).getWidth();
                    cameraControlView.setLayoutParams(controlLayoutParams);

                    RelativeLayout.LayoutParams previewLayoutParams = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();
                    previewLayoutParams.topMargin = getCameraPreview(TakePhotoFragment.this).getWidth();
                    previewContainer.setLayoutParams(previewLayoutParams);

                    RelativeLayout.LayoutParams loadingLayoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
                    loadingLayoutParams.height = getCameraPreview(TakePhotoFragment.this).getWidth();
                    loadingView.setLayoutParams(loadingLayoutParams);

                    RelativeLayout.LayoutParams changeCameraLayoutPrams = (RelativeLayout.LayoutParams) changeCameraButton.getLayoutParams();
                    int px22 = DisplayUtils.dpToPx(22);
                    // Puts the change-camera button 22dp above the bottom edge of that square,
                    // e.g. width 1080px, button 100px, 22dp = 66px at 3x density gives topMargin
                    // 914.
                    changeCameraLayoutPrams.topMargin = getCameraPreview(TakePhotoFragment.this).getWidth() - changeCameraButton.getHeight() - px22;
                    changeCameraButton.setLayoutParams(changeCameraLayoutPrams);

                    RelativeLayout.LayoutParams flashLayoutParams = (RelativeLayout.LayoutParams) flashButton.getLayoutParams();
                    flashLayoutParams.topMargin = getCameraPreview(TakePhotoFragment.this).getWidth() - flashButton.getHeight() - px22;
                    flashButton.setLayoutParams(flashLayoutParams);

                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getCameraPreview(TakePhotoFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getCameraPreview(TakePhotoFragment.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the library button in its selected state; setShootButtonState changes it later.
        libraryButton.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera after onPause released it; on first start camera is still null here
        // as well.
        if (camera == null) {
            restartCamera();
        }
    }

    @Override
    public void onDestroyView() {
        // Tells listeners that no photo is pending when the view goes away.
        DialogManager.sendTakenOrPickPhoto(false);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The camera is released on every pause so other apps can use it; onResume reopens it.
        orientationListener.disable();
        if (camera != null) {
            releaseCamera();
        }
        super.onPause();
    }

    /**
     * With no photos, a non-last call finishes the activity and a last call sends an empty list;
     * with photos it shows a confirm dialog, and for the last-photo case declining also sends an
     * empty list.
     */
    public void confirmDiscardPhotos(final boolean isLastPhoto) {
        if (photos.size() == 0) {
            if (!isLastPhoto) {
                getActivity().finish();
            } else {
                DialogManager.sendAddInfoFromTakePhoto(new ArrayList<Bitmap>());
            }
        } else {
            PhotoDialogBuilder builder = PhotoDialogBuilder.newInstance();
            if (isLastPhoto) {
                builder.setMessage(ResourceUtils2.getString(R.string.dialog_confirmCancelAddPhoto_description));
                builder.setAcceptText(ResourceUtils2.getString(R.string.dialog_confirmCancelAddPhoto_continue));
                builder.setDeclineText("Cancel");
                builder.setDeclineListener(new OnActionListener() {
                    @Override
                    public void onAction() {
                        DialogManager.sendAddInfoFromTakePhoto(new ArrayList<Bitmap>());
                    }
                });
            }
            DialogManager.sendMessage(builder);
        }
    }

    @Override
    public void onBackClicked() {
        DialogManager.sendBack();
    }

    @Override
    public void onThumbnailClick(final Object object) {
        final Bitmap bitmap = (Bitmap) object;
        final int size = DisplayUtils.dpToPx(110);
        PhotoDialogBuilder builder = PhotoDialogBuilder.newInstance();
        builder.setIconBitmap(bitmap);
        builder.setShowBorder(true);
        builder.setIconSize(size, size);
        builder.setMessage(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description));
        builder.setAcceptText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_remove));
        builder.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel));
        builder.setAcceptListener(new OnActionListener() {
            @Override
            public void onAction() {
                // Identity lookup of the tapped bitmap; the same index removes its thumbnail view
                // because both lists grow together.
                int index = photos.indexOf(bitmap);
                // Computed before removal: with 3 photos, removing index 2 counts as the last
                // photo and returns the screen to the live camera.
                boolean isLastPhoto = index == photos.size() - 1;
                photos.remove(index);
                thumbnailContainer.removeViewAt(index);
                photoCount--;
                if (photos.size() == 0 || isLastPhoto) {
                    showPreview();
                }
                // After a removal the count is below the limit in the usual case, so shooting more
                // becomes possible again.
                if (photos.size() < maxPhotos) {
                    takeMoreButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                } else if (photos.size() == maxPhotos) {
                    takeMoreButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                // Reports whether any photo is still held, and re-enables the library button once
                // none remain.
                DialogManager.sendTakenOrPickPhoto(photos.size() > 0);
                if (photos.size() == 0) {
                    setShootButtonState(true);
                }
            }
        });
        DialogManager.sendMessage(builder);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_camera:
                // Switching is refused mid-capture or before the preview runs, since restartCamera
                // releases and reopens the camera.
                if (cameraReady && !capturing) {
                    rootLayout.removeView(focusAreaView);
                    // Toggles between the two facings; getFrontCameraId falls back to the back
                    // camera when there is no front camera.
                    if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = getBackCameraId();
                    } else {
                        cameraId = getFrontCameraId();
                    }
                    restartCamera();
                }
                break;

            case R.id.btn_flash:
                if (cameraReady && !capturing) {
                    // Cycles auto, on, off, auto; any other value is left unchanged.
                    if (flashMode.equalsIgnoreCase("auto")) {
                        flashMode = "on";
                    } else if (flashMode.equalsIgnoreCase("on")) {
                        flashMode = "off";
                    } else if (flashMode.equalsIgnoreCase("off")) {
                        flashMode = "auto";
                    }
                    updateFlashIcon();
                    // applyCameraParameters calls into the live camera and can throw; any failure
                    // leaves the icon changed but the camera untouched.
                    try {
                        applyCameraParameters();
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.btn_library:
                // Offers the remaining slots, e.g. maxPhotos 5 and photoCount 2 passes 3.
                DialogManager.sendGalleryEvent(maxPhotos - photoCount);
                break;

            case R.id.btn_next:
                submitPhotos();
                break;

            case R.id.btn_take_more:
                showPreview();
                break;

            case R.id.btn_take_photo:
                // capturing is set before takePicture so a second tap cannot start another capture
                // before the JPEG callback arrives.
                if (!capturing && cameraReady) {
                    loadingView.setVisibility(View.VISIBLE);
                    DialogManager.sendTakenOrPickPhoto(true);
                    capturing = true;
                    previewStarted = false;
                    rootLayout.removeView(focusAreaView);
                    // Only the fourth argument is non-null, so this fragment receives only the
                    // JPEG data, in onPictureTaken.
                    orientationListener.lockOrientation();
                    camera.takePicture(null, null, null, this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDoneClicked() {
        submitPhotos();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The preview view gets the event only once the camera is ready; the marker logic below
        // runs regardless of that forwarding.
        if (cameraReady) {
            cameraPreview.onTouchEvent(event);
        }

        final int topOffset = DisplayUtils.dpToPx(105);
        final int focusAreaSize = DisplayUtils.dpToPx(67);

        // Only a press inside the top square, with y below the preview width, on the back camera
        // and outside a capture, draws the focus marker.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !capturing && cameraReady
                && event.getY() < imageParameters.previewWidth && cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            rootLayout.removeView(focusAreaView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusAreaView.getLayoutParams();

            // Centres the marker on the finger, shifted down by the 105dp offset, and clamps it
            // inside the square; at density 1 with previewWidth 1080, y=10 gives 82 and clamps to
            // 105, y=1070 gives 1142 and clamps to 1118.
            int top = (int) event.getY() + topOffset - (focusAreaSize / 2);
            top = (top > imageParameters.previewWidth + topOffset - focusAreaSize)
                    ? imageParameters.previewWidth + topOffset - focusAreaSize
                    : top < topOffset ? topOffset : top;
            // Centres horizontally and keeps it on screen, e.g. x=5 gives -28 and is raised to 0
            // below.
            int left = (int) event.getX() - (focusAreaSize / 2);
            left = (left > DeviceUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(67))
                    ? DeviceUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(67)
                    : left;
            top = top < 0 ? 0 : top;

            layoutParams.leftMargin = left < 0 ? 0 : left;
            layoutParams.topMargin = top;
            focusAreaView.setLayoutParams(layoutParams);
            rootLayout.addView(focusAreaView);
        }

        // Always consumes the event, so the touch does not pass on to other views.
        return true;
    }

    /**
     * Decodes and transforms off the main thread, then updates views on it in onPostExecute; the
     * incoming byte array is the JPEG from takePicture.
     */
    public void onPictureTaken(final byte[] data, Camera camera) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... args) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                Matrix matrix = new Matrix();
                // Rotates by the sensor mounting angle from readCameraOrientation, not by how the
                // device is held.
                matrix.postRotate(getPictureRotation(TakePhotoFragment.this));
                Bitmap photoRotation;
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();

                if (getCameraFacing(TakePhotoFragment.this) == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    Matrix matrixMirror = new Matrix();
                    // Mirrors along x after the rotation so front-camera shots match what the
                    // preview showed.
                    matrixMirror.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
                    matrix.postConcat(matrixMirror);
                    photoRotation = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
                } else {
                    photoRotation = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
                }

                // createBitmap may hand back the same object when nothing changes, so recycling is
                // skipped in that case to keep the bitmap in use alive.
                if (!source.equals(photoRotation)) {
                    source.recycle();
                }

                // Scales to a 3:4 portrait shape, then crops the top square; a 1280x960 source
                // with Constants.maxPhotoSize at least 960 becomes 960x1280, then 960x960.
                int dim = Math.min(sourceWidth, sourceHeight);
                int targetDim = Math.min(dim, Constants.maxPhotoSize);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(photoRotation, targetDim, targetDim * 4 / 3, true);

                if (!photoRotation.equals(scaledBitmap)) {
                    photoRotation.recycle();
                }

                // Cropping from the top matches the square area shown on screen, since the
                // controls cover the preview below its width.
                Bitmap result = Bitmap.createBitmap(
                        scaledBitmap,
                        0,
                        0,
                        scaledBitmap.getWidth(),
                        scaledBitmap.getWidth()
                );
                scaledBitmap.recycle();

                return result;
            }

            @Override
            public void onPostExecute(Bitmap result) {
                // If the fragment has been detached while decoding, no views are touched and the
                // photo is dropped.
                if (getActivity() == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                previewImage.setAlpha(0);
                previewImage.setImageBitmap(result);
                previewImage.setVisibility(View.VISIBLE);
                previewContainer.setVisibility(View.VISIBLE);

                cameraControlView.setVisibility(View.GONE);

                // Fades the captured image in over 300 ms, starting from the alpha 0 set above.
                ObjectAnimator preview = ObjectAnimator.ofFloat(previewImage, "alpha", 0f, 1f);
                preview.setDuration(300);
                preview.start();

                if (thumbnailContainer.getVisibility() != View.VISIBLE) {
                    thumbnailContainer.setVisibility(View.VISIBLE);
                }
                // Each thumbnail reports taps back here, leading to onThumbnailClick and the
                // remove dialog.
                ThumbnailView thumbnailView = new ThumbnailView(getActivity());
                thumbnailView.setThumbnail(result);
                thumbnailView.setThumbnailViewListener(TakePhotoFragment.this);
                thumbnailContainer.addView(thumbnailView);
                photos.add(result);
                capturing = false;
                // The preview stopped with the capture, so camera buttons stay inert until
                // showPreview restarts it.
                cameraReady = false;
                // Reaching the limit hides Take more and shows Next, so no further shot can be
                // started from the review screen.
                if (photos.size() == maxPhotos) {
                    takeMoreButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                // Disables the library button after each capture.
                setShootButtonState(false);
                photoCount++;
            }
        }.execute();
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder is kept for startCamera, which also runs later from restartCamera and needs
        // it for setPreviewDisplay.
        this.surfaceHolder = surfaceHolder;
        startCamera(cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Steps run in a fixed order: open, set orientation, set parameters, attach the surface, start
     * the preview, and only then mark the camera ready; any failure releases the camera and clears
     * both flags.
     */
    public final void startCamera(int cameraToUseId) {
        openCamera(cameraToUseId);
        if (camera != null) {
            try {
                configureDisplayOrientation();
                applyCameraParameters();
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                setFocusReady(true);
                cameraReady = true;
                previewStarted = true;
            } catch (Exception e) {
                releaseCamera();
                cameraReady = false;
                previewStarted = false;
                String message = "Can't start camera preview due to IOException " + e;
                e.printStackTrace();
            }
        }
    }

    public final void openCamera(int cameraIdToUse) {
        try {
            // When Camera.open throws, camera keeps its old value, which is null when reached
            // through restartCamera after a release, so startCamera skips the setup.
            camera = Camera.open(cameraIdToUse);
            cameraPreview.setCamera(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-null camera; the preview view stops using the camera before the caller
     * releases it.
     */
    public final void detachPreview() {
        setFocusReady(false);
        camera.stopPreview();
        cameraPreview.setCamera(null);
    }

    /**
     * Callers check camera for null first, as this calls into it straight away; setting null
     * afterwards is what onResume and restartCamera test.
     */
    public final void releaseCamera() {
        detachPreview();
        camera.release();
        camera = null;
    }

    public final void restartCamera() {
        if (camera != null) {
            releaseCamera();
        }
        startCamera(cameraId);
    }

    public final void setFocusReady(boolean isFocusReady) {
        if (cameraPreview != null) {
            cameraPreview.setIsFocusReady(isFocusReady);
        }
    }

    public final void setShootButtonState(boolean enabled) {
        libraryButton.setSelected(enabled);
        libraryButton.setEnabled(enabled);
    }

    /**
     * Returns from the review screen to the live camera: clears the shown bitmap, hides the
     * thumbnail strip only when empty and reopens the camera if a capture stopped it.
     */
    public final void showPreview() {
        previewImage.setImageBitmap(null);
        previewImage.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        cameraControlView.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        if (photos.size() == 0) {
            thumbnailContainer.setVisibility(View.GONE);
        }
        if (!previewStarted) {
            restartCamera();
        }
    }

    public final void configureDisplayOrientation() {
        int cameraId = this.cameraId;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Front cameras are mirrored, so their angle is negated after adding the screen rotation;
        // e.g. sensor 270 at rotation 0 gives 270, then (360-270)%360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int orientation = (info.orientation + degrees) % 360;
            orientation = (360 - orientation) % 360;
            imageParameters.displayOrientation = roundOrientation(orientation);
            imageParameters.displayRotation = degrees;
        } else {
            // Back cameras subtract the screen rotation; e.g. sensor 90 at rotation 90 gives 0.
            int orientation = (info.orientation - degrees + 360) % 360;
            imageParameters.displayOrientation = roundOrientation(orientation);
            imageParameters.displayRotation = degrees;
        }

        // Stops a running preview before setting the orientation; startCamera calls this before
        // cameraReady is set, so there the preview is left alone.
        if (cameraReady) {
            camera.stopPreview();
        }
        camera.setDisplayOrientation(imageParameters.displayOrientation);
    }

    public final void applyCameraParameters() {
        Camera.Parameters params = camera.getParameters();

        // Both sizes come from chooseBestSize, with 640 passed for the preview and 1280 for the
        // picture.
        Camera.Size biggestPreview = getPreviewSize(params);
        Camera.Size biggestImage = getPictureSize(params);

        params.setPreviewSize(biggestPreview.width, biggestPreview.height);
        params.setPictureSize(biggestImage.width, biggestImage.height);

        // Continuous-picture focus is used only when the camera lists it; otherwise the default
        // focus mode stays.
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        List<String> flashModes = params.getSupportedFlashModes();
        // A null list means the camera has no flash; INVISIBLE rather than GONE keeps the button's
        // layout space.
        if (flashModes != null) {
            if (flashModes.contains(flashMode)) {
                params.setFlashMode(flashMode);
            }
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.INVISIBLE);
        }

        camera.setParameters(params);
    }

    /**
     * Values other than the three known modes leave the icon as it was.
     */
    public final void updateFlashIcon() {
        switch (flashMode) {
            case "auto":
                flashButton.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_flash_auto));
                break;

            case "on":
                flashButton.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_flash_on));
                break;

            case "off":
                flashButton.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_flash_off));
                break;

            default:
                break;
        }
    }

    public final Camera.Size getPictureSize(Camera.Parameters params) {
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        Camera.Size biggestImage = chooseBestSize(sizes, 1280);
        return biggestImage;
    }

    public final Camera.Size getPreviewSize(Camera.Parameters params) {
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        Camera.Size biggestPreview = chooseBestSize(sizes, 640);
        return biggestPreview;
    }

    // Picks the widest 4:3 size; minSize is not taken into account.
    public final Camera.Size chooseBestSize(List<Camera.Size> sizes, int minSize) {
        // Keeps the widest size whose width/4 equals height/3 under integer division; 1280x960
        // passes as 320 == 320 while 1280x720 fails as 320 != 240, so near-4:3 sizes pass too.
        Camera.Size biggestSize = null;
        for (Camera.Size size : sizes) {
            boolean sizeOk = size.width / 4 == size.height / 3;
            boolean biggestSizeOk = (biggestSize == null) || (size.width > biggestSize.width);
            if (sizeOk && biggestSizeOk) {
                biggestSize = size;
            }
        }
        // An empty list would fail at sizes.get(-1), so the camera must report at least one size.
        if (biggestSize == null) {
            // no 4:3 size found, fall back to the last supported one
            biggestSize = sizes.get(sizes.size() - 1);
        }
        return biggestSize;
    }

    // Snaps an angle to 0, 90, 180 or 270 degrees.
    public final int roundOrientation(int orientation) {
        // Angles above 45 and up to 315 snap to the nearest quarter turn, e.g. 100 gives 90, 200
        // gives 180, 300 gives 270; anything else, including 30 or 350, gives 0.
        if (orientation <= 315 && orientation > 45) {
            if (orientation > 45 && orientation <= 135) {
                return 90;
            }
            if (orientation > 135 && orientation <= 225) {
                return 180;
            }
            if (orientation > 225 && orientation <= 315) {
                return 270;
            }
            return 90;
        }
        return 0;
    }

    public final int getBackCameraId() {
        // Returns the facing constant, which startCamera and Camera.open then use as the camera
        // index.
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public final int getFrontCameraId() {
        // Without the front-camera feature, the switch button reopens the back camera.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        return getBackCameraId();
    }

    /**
     * Reports the sensor's fixed mounting angle for the current cameraId, used as the rotation for
     * saved photos.
     */
    public final int readCameraOrientation() {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        return info.orientation;
    }

    public final void submitPhotos() {
        if (photos != null) {
            OrderModel model = (OrderModel) getArguments().getSerializable("ORDER_MODEL");
        }

        // Sends the live photos list itself, whatever its size, to the next step.
        DialogManager.sendAddInfoFromTakePhoto(photos);
    }

    /**
     * Tracks the device angle snapped to a quarter turn; capture code reads it only through
     * lockOrientation.
     */
    public static class DeviceOrientationListener extends OrientationEventListener {
        public int orientation;

        public DeviceOrientationListener(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onOrientationChanged(int angle) {
            // Sensor readings with no clear angle are skipped, so orientation keeps its last
            // snapped value.
            if (angle == ORIENTATION_UNKNOWN) return;
            orientation = toRightAngle(angle);
        }

        public void lockOrientation() {

        }

        /**
         * Buckets an angle into quarter turns the same way as roundOrientation, e.g. 359 gives 0
         * and 136 gives 180.
         */
        public final int toRightAngle(int angle) {
            if (angle > 315 || angle <= 45) {
                return 0;
            }

            if (angle > 45 && angle <= 135) {
                return 90;
            }

            if (angle > 135 && angle <= 225) {
                return 180;
            }

            if (angle > 225 && angle <= 315) {
                return 270;
            }

            throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
        }
    }

    /**
     * Static accessors reach private state from anonymous and inner classes, such as the layout
     * listener and the decode task.
     */
    public static ImageParameters getImageParameters(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.imageParameters;
    }

    public static CameraPreview getCameraPreview(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.cameraPreview;
    }

    public static int getPictureRotation(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.readCameraOrientation();
    }

    public static int getCameraFacing(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.cameraId;
    }

    public static boolean setCapturing(TakePhotoFragment takePhotoFragment, boolean capturing) {
        return takePhotoFragment.capturing = capturing;
    }

    public static boolean setCameraReady(TakePhotoFragment takePhotoFragment, boolean cameraReady) {
        return takePhotoFragment.cameraReady = cameraReady;
    }

    public static int getMaxPhotos(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.maxPhotos;
    }

    public static void applyShootButtonState(TakePhotoFragment takePhotoFragment, boolean enable) {
        takePhotoFragment.setShootButtonState(enable);
    }

    /**
     * Post-increment: returns the count before the change, e.g. 2 is returned and the field
     * becomes 3.
     */
    public static int incrementPhotoCount(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.photoCount++;
    }

    /**
     * Post-decrement: returns the count before the change, e.g. 3 is returned and the field
     * becomes 2.
     */
    public static int decrementPhotoCount(TakePhotoFragment takePhotoFragment) {
        return takePhotoFragment.photoCount--;
    }

    public static void returnToPreview(TakePhotoFragment takePhotoFragment) {
        takePhotoFragment.showPreview();
    }
}
