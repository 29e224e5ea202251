package com.solnoza.ccvexchange.fragments.login;

import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.jpurse.services.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger Injector for the com.solnoza.ccvexchange.fragments.login.LoginFlowFragment.
 */
public final class LoginFlowFragment$$InjectAdapter extends Binding<LoginFlowFragment> implements Provider<LoginFlowFragment>, MembersInjector<LoginFlowFragment> {
  private Binding<UserService> userService;
  private Binding<BaseFragment> supertype;

  public LoginFlowFragment$$InjectAdapter() {
    // Registers under both the provide key and the "members/" key. false marks the binding as not
    // a singleton, so get() builds a new fragment each call.
    super("com.solnoza.ccvexchange.fragments.login.LoginFlowFragment", "members/com.solnoza.ccvexchange.fragments.login.LoginFlowFragment", false, LoginFlowFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userService = (Binding<UserService>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.services.UserService", LoginFlowFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseFragment's field injector. The false flag allows
    // BaseFragment to have no @Inject fields of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solnoza.ccvexchange.fragments.BaseFragment", LoginFlowFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * Application code should never call this method.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings only fill fields and no constructor arguments exist, so they go into
    // injectMembersBindings only.
    injectMembersBindings.add(userService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override
  public LoginFlowFragment get() {
    LoginFlowFragment result = new LoginFlowFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * delegating to the supertype bindings if necessary.
   */
  @Override
  public void injectMembers(LoginFlowFragment object) {
    // attach must have run first, or userService is still null. This class's field is set first,
    // then the supertype chain fills BaseFragment's fields.
    object.userService = userService.get();
    supertype.injectMembers(object);
  }
}
