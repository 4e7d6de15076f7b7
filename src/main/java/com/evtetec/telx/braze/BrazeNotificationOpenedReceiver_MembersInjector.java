/*
 * Implements Dagger's MembersInjector for BrazeNotificationOpenedReceiver. Each injection fetches
 * a BrazeNotificationOpenedReceiverDependencies from the provider and passes it to the receiver's
 * inject method. The static injectInject does the same with a dependencies object supplied
 * directly by the caller.
 */
package com.evtetec.telx.braze;

import com.evtetec.telx.braze.injection.BrazeNotificationOpenedReceiverDependencies;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeNotificationOpenedReceiver_MembersInjector implements MembersInjector<BrazeNotificationOpenedReceiver> {
  // Queried once per injectMembers call; whether each call yields a fresh object depends on the
  // provider's scoping.
  private final Provider<BrazeNotificationOpenedReceiverDependencies> dependenciesProvider;

  public BrazeNotificationOpenedReceiver_MembersInjector(
      Provider<BrazeNotificationOpenedReceiverDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<BrazeNotificationOpenedReceiver> create(
      Provider<BrazeNotificationOpenedReceiverDependencies> dependenciesProvider) {
    return new BrazeNotificationOpenedReceiver_MembersInjector(dependenciesProvider);
  }

  @Override
  public void injectMembers(BrazeNotificationOpenedReceiver instance) {
    // Fetching from the provider at injection time rather than at construction lets each receiver
    // instance get whatever the provider supplies at that moment.
    injectInject(instance, dependenciesProvider.get());
  }

  public static void injectInject(BrazeNotificationOpenedReceiver instance,
      BrazeNotificationOpenedReceiverDependencies dependencies) {
    // The receiver stores or uses the dependencies in its own inject method, so anything it needs
    // must be set up there.
    instance.inject(dependencies);
  }
}
