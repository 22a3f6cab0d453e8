/*
 * Empty subclass of FirebaseInstanceIdService that adds no behaviour of its own.
 */
package lozi.loship_merchant.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {


}
