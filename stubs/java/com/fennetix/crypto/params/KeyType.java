// Stand-in for the maker's crypto service library (outside code that can't be had here).
package com.fennetix.crypto.params;

public enum KeyType { RSA_PRIVATE, RSA_PUBLIC }
