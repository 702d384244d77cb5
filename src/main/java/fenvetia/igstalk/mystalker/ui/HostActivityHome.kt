package fenvetia.igstalk.mystalker.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenvetia.igstalk.mystalker.R

/**
 * Hosts the home navigation graph: home, and the login screen it opens.
 */
class HostActivityHome : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.host_activity_home)
    }
}
