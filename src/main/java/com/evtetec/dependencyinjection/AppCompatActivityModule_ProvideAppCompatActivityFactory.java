/*
 * Widens the concrete activity type T to plain AppCompatActivity by passing the instance from
 * activityProvider through the module's provideAppCompatActivity. AppCompatActivity is the type
 * the saved-state registry factory asks for.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCompatActivityModule_ProvideAppCompatActivityFactory<T extends AppCompatActivity> implements Factory<AppCompatActivity> {
    private final AppCompatActivityModule<T> module;
    /**
     * Supplies the T instance; T is fixed per module, so each activity class gets its own
     * parameterized factory.
     */
    private final Provider<T> activityProvider;

    public AppCompatActivityModule_ProvideAppCompatActivityFactory(AppCompatActivityModule<T> appCompatActivityModule, Provider<T> provider) {
        this.module = appCompatActivityModule;
        this.activityProvider = provider;
    }

    @Override
    public AppCompatActivity get() {
        return provideAppCompatActivity(this.module, this.activityProvider.get());
    }

    public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideAppCompatActivityFactory<T> create(AppCompatActivityModule<T> appCompatActivityModule, Provider<T> provider) {
        return new AppCompatActivityModule_ProvideAppCompatActivityFactory<>(appCompatActivityModule, provider);
    }

    public static <T extends AppCompatActivity> AppCompatActivity provideAppCompatActivity(AppCompatActivityModule<T> module, T activity) {
        // A null from the module is rejected with a NullPointerException before it reaches any
        // consumer.
        return Preconditions.checkNotNullFromProvides(module.provideAppCompatActivity(activity));
    }
}
