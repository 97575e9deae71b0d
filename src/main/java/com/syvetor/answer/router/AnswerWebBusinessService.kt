/*
 * Supplies the web module hook: init does nothing, and each createWebInterface call returns a new
 * AnswerWebInterface cast to WebComponent.
 */
package com.syvetor.answer.router

import android.content.Context

import com.syvetor.answer.web.AnswerWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.basis.componentprovider.web.WebComponent

class AnswerWebBusinessService : IWebBusinessService {
    override fun init(context: Context?) {
    }

    override fun createWebInterface(): WebComponent {
        return AnswerWebInterface() as WebComponent
    }
}
