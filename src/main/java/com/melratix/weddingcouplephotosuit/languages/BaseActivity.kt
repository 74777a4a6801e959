package com.melratix.weddingcouplephotosuit.languages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows the binding's root, then lets the subclass set up its views and their events.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T

    abstract fun inflateBinding(): T
    abstract fun initView()
    abstract fun addEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initView()
        addEvent()
    }
}
