/*
 * Posts UI events through one shared DialogManager that getInstance creates on first use. Each
 * static sender wraps its argument in an event object and hands it to the inherited post. Dialogs
 * go in a PopupItem. Upload results go in an anonymous ValueWrapper2 whose fixed key tells
 * receivers what the value holds. Back navigation goes in a plain Event.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.graphics.Bitmap;

import java.util.List;

public class DialogManager extends EventDispatcher {

	public static DialogManager instance;

	/**
	 * Nothing is built until the first sender or caller needs the instance, after which every call
	 * returns the same object.
	 */
	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	public static void sendMessage(DialogFragment dialog) {
		DialogManager.getInstance().post(new PopupItem(dialog));
	}

	public static void sendGalleryEvent(final int dbId) {
		// Each event is a ValueWrapper2 that carries the argument and reports the fixed key returned
		// by getKey.
		DialogManager.getInstance().post(new ValueWrapper2<Integer>(dbId) {
			@Override public String getKey() {
				return "UPLOAD_GALLERY";
			}
		});
	}

	public static void sendTakenOrPickPhoto(final boolean taken) {
		DialogManager.getInstance().post(new ValueWrapper2<Boolean>(taken) {
			@Override public String getKey() {
				return "UPLOAD_TAKEN_OR_PICK_PHOTO";
			}
		});
	}

	public static void sendTakePhoto(final int dbId) {
		DialogManager.getInstance().post(new ValueWrapper2<Integer>(dbId) {
			@Override public String getKey() {
				return "UPLOAD_TAKE_PHOTO";
			}
		});
	}

	public static void sendAddInfoFromGallery(final List<String> dbId) {
		DialogManager.getInstance().post(new ValueWrapper2<List<String>>(dbId) {
			@Override public String getKey() {
				return "UPLOAD_ADD_INFO_FROM_GALLERY";
			}
		});
	}

	public static void sendAddInfoFromTakePhoto(final List<Bitmap> dbId) {
		DialogManager.getInstance().post(new ValueWrapper2<List<Bitmap>>(dbId) {
			@Override public String getKey() {
				return "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO";
			}
		});
	}

	/**
	 * Unlike the other senders, this posts no value, only an Event built from BACK.
	 */
	public static void sendBack() {
		DialogManager.getInstance().post(new lozi.loship_merchant.models.events.Event("BACK"));
	}
}
