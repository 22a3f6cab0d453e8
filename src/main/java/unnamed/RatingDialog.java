package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

/**
 * The comment dialog of a LoSupply order rating (recommend or not): a picture, a title, the
 * comment (counted through the text watcher), up to four photos and the submit button. The
 * screen's presenter answers through the event bus: photos added and removed, the rule message,
 * and the rating submitted (which closes the dialog).
 */
public final class RatingDialog extends DialogFragment {
    private int imageResId;
    private String title;
    private String hint;
    private DebouncedTextWatcher textWatcher;
    private Function0<Unit> submitListener;
    private Function0<Unit> cancelListener;
    private Function0<Unit> addPhotoListener;
    private Function1<PhotoInfoModel, Unit> photoRemovedListener;

    private LinearLayout photosLayout;
    private TextView errorView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static RatingDialog newInstance() {
        return new RatingDialog();
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTextWatcher(DebouncedTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setSubmitListener(Function0<Unit> submitListener) {
        this.submitListener = submitListener;
    }

    public void setCancelListener(Function0<Unit> cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setAddPhotoListener(Function0<Unit> addPhotoListener) {
        this.addPhotoListener = addPhotoListener;
    }

    public void setPhotoRemovedListener(Function1<PhotoInfoModel, Unit> photoRemovedListener) {
        this.photoRemovedListener = photoRemovedListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rating_losupply, null);
        ((ImageView) view.findViewById(R.id.rating_dialog_image)).setImageResource(imageResId);
        ((TextView) view.findViewById(R.id.rating_dialog_title)).setText(title);
        EditText commentView = view.findViewById(R.id.rating_dialog_comment);
        commentView.setHint(hint);
        if (textWatcher != null) {
            commentView.addTextChangedListener(textWatcher);
        }
        photosLayout = view.findViewById(R.id.rating_dialog_photos);
        errorView = view.findViewById(R.id.rating_dialog_error);
        view.findViewById(R.id.rating_dialog_add_photo).setOnClickListener(v -> invoke(addPhotoListener));
        view.findViewById(R.id.rating_dialog_submit).setOnClickListener(v -> invoke(submitListener));
        view.findViewById(R.id.rating_dialog_cancel).setOnClickListener(v -> {
            invoke(cancelListener);
            dismiss();
        });
        disposables.add(EventBus.getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onEvent));
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    private static void invoke(Function0<Unit> listener) {
        if (listener != null) {
            listener.invoke();
        }
    }

    private void onEvent(Event event) {
        String key = event.getKey();
        if ("UPDATE_ADD_ATTACHMENT_LIST".equals(key)) {
            addPhoto((PhotoInfoModel) ((ValueEvent<?>) event).getValue());
        } else if ("UPDATE_REMOVE_ATTACHMENT_LIST".equals(key)) {
            Object photo = ((ValueEvent<?>) event).getValue();
            View tile = photosLayout.findViewWithTag(photo);
            if (tile != null) {
                photosLayout.removeView(tile);
            }
        } else if ("UPDATE_MESSAGE_ERROR".equals(key)) {
            String message = (String) ((ValueEvent<?>) event).getValue();
            errorView.setText(message);
            errorView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        } else if ("ORDER_RATING_SUBMITTED".equals(key)) {
            dismissAllowingStateLoss();
        }
    }

    /** A tile of the photo; a tap on it asks to remove it. */
    private void addPhoto(PhotoInfoModel photo) {
        ImageView tile = new ImageView(requireContext());
        int size = CurrencyFormatter.dpToPx(56);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = CurrencyFormatter.dpToPx(6);
        tile.setLayoutParams(params);
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = photo.getOriginalBitmap();
        if (bitmap != null) {
            tile.setImageBitmap(bitmap);
        } else {
            ImageLoader.loadImageUrl(photo.getRemoteUrl(), tile);
        }
        tile.setTag(photo);
        tile.setOnClickListener(v -> {
            if (photoRemovedListener != null) {
                photoRemovedListener.invoke(photo);
            }
        });
        photosLayout.addView(tile);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
