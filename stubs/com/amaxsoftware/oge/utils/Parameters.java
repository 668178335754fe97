// Stand-in for the scene engine's parameters, which configure drawers and behaviours; the
// project passes them on empty.
package com.amaxsoftware.oge.utils;

public class Parameters {
}
