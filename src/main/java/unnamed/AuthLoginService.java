/*
 * Each call needs a Context and reports its outcome through the AlipayLoginCallback passed with
 * it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayLoginCallback;

/**
 * Alipay sign-in and sign-out.
 */
public interface AuthLoginService {
    void loginAlipay(Context context, AlipayLoginCallback callback);

    void logoutAlipay(Context context, AlipayLoginCallback callback);
}
