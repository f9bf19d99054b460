/*
 * Behaves the same as NewsFragment; only its class name differs.
 */
package ru.garvofen.newsapp.fragments;

public class PopularFragment extends NewsFragment {
}
