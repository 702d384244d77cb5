/*
 * Dagger component, kept as a singleton, that builds its object graph from AppModule and
 * NetworkModule and injects those dependencies into an Implements instance through inject.
 */
package fenvetia.igstalk.mystalker.di.component

import dagger.Component
import fenvetia.igstalk.mystalker.di.module.AppModule
import fenvetia.igstalk.mystalker.di.module.NetworkModule
import fenvetia.igstalk.mystalker.util.Implements
import javax.inject.Singleton

// Used to get instances
@Singleton
@Component(modules = [
    (AppModule::class),
    (NetworkModule::class)])
interface AppComponent {

    // Method for dependency injection
    fun inject(implements: Implements)

}
