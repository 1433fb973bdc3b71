/*
 * Routes authenticator requests between a local manager and an optional remote session.
 * Non-SEAMLESS types are sent to the remote side as a RemoteAuthenticatorType built from the enum
 * ordinal. They fail with false or code -1 when no session exists or the call throws
 * RemoteException. Enrollment and its update go to both sides, local first, but only the remote
 * outcome reaches the caller. queryStatus uses only the remote side.
 */
package app.uauth.remote;

import android.os.RemoteException;

import com.fennetix.common.Core;
import com.fennetix.uauth.RemoteAuthenticatorType;
import com.fennetix.uauth.UAuthApi;

/**
 * Forwards SEAMLESS requests to the local authenticator manager and all other
 * authenticator types to the remote UAuth service.
 */
public class RemoteAuthenticatorProxy implements AuthenticatorManager {

  public final SessionHandle remoteAuth;
  public final AuthenticatorManager localAuth;

  public RemoteAuthenticatorProxy(SessionHandle remoteAuth, AuthenticatorManager localAuth) {
    this.remoteAuth = remoteAuth;
    this.localAuth = localAuth;
  }

  @Override
  public void enroll(String userName, int[] types, BooleanCallback callback) {
    // Core.setUp runs on each enroll call, before the local enrollment starts.
    Core.setUp("YOUR_APP_KEY");
    // The local outcome goes to LocalEnrollCallback, never to the caller, and local enrollment
    // runs even when no remote session exists.
    localAuth.enroll(userName, types, new LocalEnrollCallback(this));
    if (remoteAuth == null) {
      // With no remote session the caller gets false even though local enrollment was started.
      callback.onResult(false);
    } else {
      try {
        // If this remote call throws, the caller's callback gets false.
        remoteAuth.enroll(userName, types, new RemoteEnrollCallback(this, callback));
      } catch (RemoteException e) {
        callback.onResult(false);
      }
    }
  }

  @Override
  public void updateEnrollment(String userName, int[] types, BooleanCallback callback) {
    // As with enroll, the local update runs regardless of the remote session and its outcome is
    // not passed to the caller's callback.
    localAuth.updateEnrollment(userName, types, new LocalUpdateCallback(this));
    if (remoteAuth == null) {
      callback.onResult(false);
    } else {
      try {
        // A RemoteException here gives the caller's callback false.
        remoteAuth.updateEnrollment(userName, types, new RemoteUpdateCallback(this, callback));
      } catch (RemoteException e) {
        callback.onResult(false);
      }
    }
  }

  @Override
  public boolean isEnabled(UAuthApi.AuthenticatorType authenticatorType, int mode) {
    if (authenticatorType == UAuthApi.AuthenticatorType.SEAMLESS) {
      return localAuth.isEnabled(authenticatorType, mode);
    } else if (remoteAuth != null) {
      try {
        // The remote side receives the enum ordinal, so both sides must order the authenticator
        // types the same way; reordering the enum constants changes the values sent.
        return remoteAuth.isEnabled(
            new RemoteAuthenticatorType(authenticatorType.ordinal()), mode);
      } catch (RemoteException e) {
        return false;
      }
    }
    // A non-SEAMLESS type with no remote session is reported as disabled.
    return false;
  }

  @Override
  public void bindAuthenticator(String userName, String subjectJson, int mode,
      UAuthApi.AuthenticatorType authenticatorType, ResultCallback callback) {
    if (authenticatorType == UAuthApi.AuthenticatorType.SEAMLESS) {
      localAuth.bindAuthenticator(userName, subjectJson, mode, authenticatorType, callback);
    } else if (remoteAuth != null) {
      try {
        // ResultStub wraps the callback so the remote reply reaches it; a RemoteException is
        // turned into code -1 with the exception message appended.
        remoteAuth.bindAuthenticator(userName, subjectJson, mode,
            new RemoteAuthenticatorType(authenticatorType.ordinal()),
            new ResultStub(callback));
      } catch (RemoteException e) {
        callback.onResult(-1, null, "Remote UAuth API invoke " +
            "failed: " + e.getMessage());
      }
    } else {
      // Non-SEAMLESS binding needs a remote session; without one the caller gets -1 at once.
      callback.onResult(-1, null, "No remote UAuth available");
    }
  }

  @Override
  public void authenticate(String data, int mode,
      UAuthApi.AuthenticatorType authenticatorType, ResultCallback callback) {
    if (authenticatorType == UAuthApi.AuthenticatorType.SEAMLESS) {
      localAuth.authenticate(data, mode, authenticatorType, callback);
    } else if (remoteAuth != null) {
      try {
        remoteAuth.authenticate(data, mode,
            new RemoteAuthenticatorType(authenticatorType.ordinal()),
            new ResultStub(callback));
      } catch (RemoteException e) {
        callback.onResult(-1, null, "Remote UAuth API invoke " +
            "failed: " + e.getMessage());
      }
    } else {
      // Same fallback as binding: -1 with a fixed message when no remote session exists.
      callback.onResult(-1, null, "No remote UAuth available");
    }
  }

  @Override
  public void queryStatus(int mode, ResultCallback callback) {
    // No SEAMLESS branch here: status always comes from the remote session, even though a local
    // manager exists.
    if (remoteAuth != null) {
      try {
        remoteAuth.queryStatus(mode, new RemoteQueryCallback(this, callback));
      } catch (RemoteException e) {
        callback.onResult(-1, null, "Remote UAuth API invoke " +
            "failed: " + e.getMessage());
      }
    } else {
      callback.onResult(-1, null, "No remote UAuth available");
    }
  }

  @Override
  public boolean isSupported(UAuthApi.AuthenticatorType authenticatorType, int mode) {
    if (authenticatorType == UAuthApi.AuthenticatorType.SEAMLESS) {
      return localAuth.isSupported(authenticatorType, mode);
    } else if (remoteAuth != null) {
      try {
        // Uses the same ordinal mapping as isEnabled, and a RemoteException reads as unsupported.
        return remoteAuth.isSupported(new RemoteAuthenticatorType(authenticatorType.ordinal()), mode);
      } catch (RemoteException e) {
        return false;
      }
    }
    return false;
  }
}
