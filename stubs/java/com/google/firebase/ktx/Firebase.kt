// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase); not the real library. Only the
// receiver for the remoteConfig extension.
package com.google.firebase.ktx

object Firebase
