package siam.sigaind.com.siiam.PushNotification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Both callbacks only call the superclass, so new tokens and incoming messages get the library's
 * default handling here.
 */
public class FirebaseInstacedNotification extends FirebaseMessagingService {

    public FirebaseInstacedNotification() {
    }

    //*Se obtiene el codifo de dispositivos del dispositivo de firebase el codigo a firebase
    @Override
    public void onNewToken(String token) {
        //Se llama cuando son creados nuevos tokens
        super.onNewToken(token);


    }
    //*Se logra recibir el mensaje del dispositivo
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }


}
