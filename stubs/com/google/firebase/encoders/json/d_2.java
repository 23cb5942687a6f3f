// Stands in for Firebase's JSON data encoder under its R8 name (firebase-encoders-json is not on the class path); nothing is encoded through it here.
package com.google.firebase.encoders.json;

public final class d_2 {
}
