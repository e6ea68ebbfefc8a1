package com.valranor.m;

/** App module named only as the type of the unused field _b4xcollections. */
public class b4xcollections {
}
