package com.valranor.m;

/** App module named only as the type of the unused field _httputils2service. */
public class httputils2service {
}
