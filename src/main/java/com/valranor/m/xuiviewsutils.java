package com.valranor.m;

/** App module named only as the type of the unused field _xuiviewsutils. */
public class xuiviewsutils {
}
