package br.com.lanranex.ui.keyboard
