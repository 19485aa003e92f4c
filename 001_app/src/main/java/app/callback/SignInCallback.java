/*
 * Both onSignIn and onSignInInfo receive a Bean wrapping SignIn; onError receives a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.melvitix.tool.bean.Bean;

public interface SignInCallback {
    void onSignIn(Bean<SignIn> bean);

    void onError(Throwable e);

    void onSignInInfo(Bean<SignIn> bean);
}
