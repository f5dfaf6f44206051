package signindata;

import android.os.IInterface;

/**
 * The sign-in callback interface (ISignInCallbacks); SignInCallbacksStub reads its calls.
 */
public interface SignInCallbacks extends IInterface {
}
