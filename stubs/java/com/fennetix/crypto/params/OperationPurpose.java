// Stand-in for the maker's crypto service library (outside code that can't be had here).
package com.fennetix.crypto.params;

public enum OperationPurpose { KEY_PURPOSE_SIGN }
