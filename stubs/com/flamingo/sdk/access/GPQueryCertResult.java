// Stand-in for the Guopan channel SDK, which no registry serves (see README).
package com.flamingo.sdk.access;

public class GPQueryCertResult {
    public int mErrCode;
}
