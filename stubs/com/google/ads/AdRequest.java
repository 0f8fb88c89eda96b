// Stand-in for the ads SDK's ad request.
package com.google.ads;

public class AdRequest {
}
