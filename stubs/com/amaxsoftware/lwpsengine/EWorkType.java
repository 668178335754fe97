// Stand-in for the wallpaper engine's edition: free or pro.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
    FREE, PRO
}
