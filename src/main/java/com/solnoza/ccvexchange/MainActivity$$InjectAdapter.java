/*
 * Lets Dagger create and fill a MainActivity. attach looks up the AuthService binding and the
 * BaseActivity members binding. injectMembers sets authService and then passes the same object to
 * the superclass binding, so BaseActivity's own fields are injected too. attach must run before
 * get or injectMembers, because both bindings are null until then.
 */
package com.solnoza.ccvexchange;

import com.solnoza.ccvexchange.activities.BaseActivity;
import com.solnoza.ccvexchange.jpurse.services.AuthService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<AuthService> authService;
  private Binding<BaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    super("com.solnoza.ccvexchange.MainActivity", "members/com.solnoza.ccvexchange.MainActivity", false, MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    authService = (Binding<AuthService>) linker.requestBinding("com.solnoza.ccvexchange.jpurse.services.AuthService", MainActivity.class, getClass().getClassLoader());
    // The false flag means BaseActivity need not have injectable fields of its own. The true flag
    // treats this as a library request.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solnoza.ccvexchange.activities.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(authService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.authService = authService.get();
    supertype.injectMembers(object);
  }
}
