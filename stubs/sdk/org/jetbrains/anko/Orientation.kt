// Stand-in for Anko commons' org.jetbrains.anko.Orientation (no registry serves Anko); only the values the code uses.
package org.jetbrains.anko

enum class Orientation { PORTRAIT, LANDSCAPE }
